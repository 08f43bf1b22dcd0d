/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the id of a currency; its text is the number.
 */
package com.prilaro.sdk.admin.currency;

public class CurrencyId {

    private final int mId;

    public CurrencyId(int id) {
        mId = id;
    }

    public boolean equals(Object other) {
        return other instanceof CurrencyId && ((CurrencyId) other).mId == mId;
    }

    public int hashCode() {
        return mId;
    }

    public String toString() {
        return String.valueOf(mId);
    }
}
