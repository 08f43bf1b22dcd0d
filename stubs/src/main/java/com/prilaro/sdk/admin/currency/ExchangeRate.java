/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: an exchange rate to the base currency.
 */
package com.prilaro.sdk.admin.currency;

public class ExchangeRate {

    private final double mRate;

    public ExchangeRate(double rate) {
        mRate = rate;
    }

    public double getRate() {
        return mRate;
    }
}
