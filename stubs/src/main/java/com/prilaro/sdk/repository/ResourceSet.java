/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a resource set, which holds associations between resources.
 */
package com.prilaro.sdk.repository;

public class ResourceSet {

    private final SetId mSetId;

    public ResourceSet(SetId setId) {
        mSetId = setId;
    }

    public SetId getSetId() {
        return mSetId;
    }
}
