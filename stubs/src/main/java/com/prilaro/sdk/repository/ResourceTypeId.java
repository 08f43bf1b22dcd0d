/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the type of a resource (1 a file, 2 a folder).
 */
package com.prilaro.sdk.repository;

public class ResourceTypeId {

    private final long mId;

    public ResourceTypeId(long id) {
        mId = id;
    }
}
