/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the id of a user or group.
 */
package com.prilaro.sdk.security;

public class ActorId {

    private final long mId;

    public ActorId(long id) {
        mId = id;
    }

    public long getId() {
        return mId;
    }

    public boolean equals(Object other) {
        return other instanceof ActorId && ((ActorId) other).mId == mId;
    }

    public int hashCode() {
        return (int) mId;
    }

    public String toString() {
        return String.valueOf(mId);
    }
}
