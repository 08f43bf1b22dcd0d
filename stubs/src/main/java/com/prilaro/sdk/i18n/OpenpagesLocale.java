/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a locale of the platform.
 */
package com.prilaro.sdk.i18n;

public class OpenpagesLocale {

    private final LocaleId mLocaleId;
    private final String mCode;
    private final String mIsoLanguageCode;
    private final String mIsoTerritoryCode;

    public OpenpagesLocale(LocaleId localeId, String code, String isoLanguageCode, String isoTerritoryCode) {
        mLocaleId = localeId;
        mCode = code;
        mIsoLanguageCode = isoLanguageCode;
        mIsoTerritoryCode = isoTerritoryCode;
    }

    public LocaleId getLocaleId() {
        return mLocaleId;
    }

    public String getCode() {
        return mCode;
    }

    public String getIsoLanguageCode() {
        return mIsoLanguageCode;
    }

    public String getIsoTerritoryCode() {
        return mIsoTerritoryCode;
    }
}
