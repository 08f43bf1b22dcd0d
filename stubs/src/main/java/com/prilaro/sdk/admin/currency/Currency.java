/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a currency with its exchange rate to the base currency.
 */
package com.prilaro.sdk.admin.currency;

public class Currency {

    private final CurrencyId mCurrencyId;
    private final String mIsoCode;
    private final double mRate;
    private final boolean mIsEnabled;
    private final boolean mIsBase;

    public Currency(CurrencyId currencyId, String isoCode, double rate, boolean isEnabled, boolean isBase) {
        mCurrencyId = currencyId;
        mIsoCode = isoCode;
        mRate = rate;
        mIsEnabled = isEnabled;
        mIsBase = isBase;
    }

    public CurrencyId getCurrencyId() {
        return mCurrencyId;
    }

    public String getIsoCode() {
        return mIsoCode;
    }

    public double getRate() {
        return mRate;
    }

    public boolean getIsEnabled() {
        return mIsEnabled;
    }

    public boolean getIsBase() {
        return mIsBase;
    }
}
