/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: which currencies to list.
 */
package com.prilaro.sdk.admin.currency;

public class CurrencyOptions {

    private boolean mOnlyEnabled;

    public boolean getOnlyEnabled() {
        return mOnlyEnabled;
    }

    public void setOnlyEnabled(boolean onlyEnabled) {
        mOnlyEnabled = onlyEnabled;
    }
}
