package com.prilaro.webservices.metadata;

import java.io.Serializable;

/**
 *
 * This Class holds the details of a currency available in OpenPages.
 */
public class CurrencyMetaData implements Serializable {

	private String mIsoCode;      // ISO code of the currency
	private double mExchangeRate; // Exchange rate to the base currency

	/**
	 * Get ISO code of the currency.
	 * @return mIsoCode
	 */
	public String getIsoCode() {
		return mIsoCode;
	}

	/**
	 * Set ISO code of the currency.
	 * @param isoCode
	 */
	public void setIsoCode(String isoCode) {
		this.mIsoCode = isoCode;
	}

	/**
	 * Get exchange rate of the currency.
	 * @return mExchangeRate
	 */
	public double getExchangeRate() {
		return mExchangeRate;
	}

	/**
	 * Set exchange rate of the currency.
	 * @param exchangeRate
	 */
	public void setExchangeRate(double exchangeRate) {
		this.mExchangeRate = exchangeRate;
	}
}
