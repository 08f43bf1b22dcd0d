/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the id of a resource set.
 */
package com.prilaro.sdk.repository;

public class SetId {

    private final String mName;

    public SetId(String name) {
        mName = name;
    }

    public boolean equals(Object other) {
        return other instanceof SetId && ((SetId) other).mName.equals(mName);
    }

    public int hashCode() {
        return mName.hashCode();
    }
}
