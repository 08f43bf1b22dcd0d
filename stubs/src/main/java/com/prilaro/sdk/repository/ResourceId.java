/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the id of a resource.
 */
package com.prilaro.sdk.repository;

public class ResourceId {

    private final long mId;

    public ResourceId(long id) {
        mId = id;
    }

    public long getId() {
        return mId;
    }

    public boolean equals(Object other) {
        return other instanceof ResourceId && ((ResourceId) other).mId == mId;
    }

    public int hashCode() {
        return (int) mId;
    }

    public String toString() {
        return String.valueOf(mId);
    }
}
