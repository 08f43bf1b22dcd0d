/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a value a condition compares with.
 */
package com.prilaro.sdk.search;

import java.util.Date;

public class Value {

    private final Object mValue;

    public Value(boolean value) {
        mValue = Boolean.valueOf(value);
    }

    public Value(String value) {
        mValue = value;
    }

    public Value(double value) {
        mValue = Double.valueOf(value);
    }

    public Value(int value) {
        mValue = Integer.valueOf(value);
    }

    public Value(Date value) {
        mValue = value;
    }

    public Object getValue() {
        return mValue;
    }

    public String getStringValue() {
        return mValue == null ? null : mValue.toString();
    }
}
