/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the visibility of a resource.
 */
package com.prilaro.sdk.repository;

public class VisibilityTypeId {

    private final long mId;

    public VisibilityTypeId(long id) {
        mId = id;
    }
}
