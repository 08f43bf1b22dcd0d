/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the id of a locale.
 */
package com.prilaro.sdk.i18n;

public class LocaleId {

    private final long mId;

    public LocaleId(long id) {
        mId = id;
    }

    public long getId() {
        return mId;
    }

    public boolean equals(Object other) {
        return other instanceof LocaleId && ((LocaleId) other).mId == mId;
    }

    public int hashCode() {
        return (int) mId;
    }

    public String toString() {
        return String.valueOf(mId);
    }
}
