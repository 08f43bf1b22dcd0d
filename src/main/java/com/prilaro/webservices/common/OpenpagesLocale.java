/*
 * Carries a locale's numeric id, language and country as a Serializable bean whose setters store
 * values unchecked.
 */
package com.prilaro.webservices.common;

import java.io.Serializable;

/**
 * Transportable representation of an OpenPages locale for the web services interface.
 */
public class OpenpagesLocale implements Serializable
{
	/**
	 * This stays 0 until setLocaleId is called.
	 */
	private long mLocaleId;

	private String mLanguage;

	private String mCountry;

	public long getLocaleId() {
		return mLocaleId;
	}
	public void setLocaleId(long localeId) {
		this.mLocaleId = localeId;
	}
	public String getLanguage() {
		return mLanguage;
	}
	public void setLanguage(String language) {
		this.mLanguage = language;
	}
	public String getCountry() {
		return mCountry;
	}
	public void setCountry(String country) {
		this.mCountry = country;
	}
}
