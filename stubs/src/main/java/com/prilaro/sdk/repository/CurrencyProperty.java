/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a currency property, made of the local currency's id,
 * the local amount, the exchange rate and the base amount. Its value is the local amount.
 */
package com.prilaro.sdk.repository;

import com.prilaro.sdk.metadata.PropertyType;

public class CurrencyProperty extends Property {

    private final Property mLocalCode;
    private final Property mLocalAmount;
    private final Property mExchangeRate;
    private final Property mBaseAmount;

    public CurrencyProperty(PropertyType propertyType) {
        super(null, propertyType);
        mLocalCode = new Property(null, propertyType);
        mLocalAmount = new Property(null, propertyType);
        mExchangeRate = new Property(null, propertyType);
        mBaseAmount = new Property(null, propertyType);
    }

    public Object getValue() {
        return mLocalAmount.getValue();
    }

    public Property getLocalCodeProperty() {
        return mLocalCode;
    }

    public Property getLocalAmountProperty() {
        return mLocalAmount;
    }

    public Property getExchangeRateProperty() {
        return mExchangeRate;
    }

    public Property getBaseAmountProperty() {
        return mBaseAmount;
    }
}
