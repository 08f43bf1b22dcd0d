/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the id of a label (reporting period).
 */
package com.prilaro.sdk.repository;

public class LabelId {

    private final long mId;

    public LabelId(long id) {
        mId = id;
    }

    public long getId() {
        return mId;
    }
}
