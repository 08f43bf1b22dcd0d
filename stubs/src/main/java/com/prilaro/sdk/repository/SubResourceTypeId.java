/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the sub-type of a resource.
 */
package com.prilaro.sdk.repository;

public class SubResourceTypeId {

    private final long mId;

    public SubResourceTypeId(long id) {
        mId = id;
    }
}
