/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the id of a content type.
 */
package com.prilaro.sdk.metadata;

public class ContentTypeId {

    private final long mId;

    public ContentTypeId(long id) {
        mId = id;
    }

    public long getId() {
        return mId;
    }

    public boolean equals(Object other) {
        return other instanceof ContentTypeId && ((ContentTypeId) other).mId == mId;
    }

    public int hashCode() {
        return (int) mId;
    }

    public String toString() {
        return String.valueOf(mId);
    }
}
