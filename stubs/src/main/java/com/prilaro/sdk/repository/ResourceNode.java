/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a resource found by a search, with the nodes of its associated children.
 */
package com.prilaro.sdk.repository;

import java.util.List;

public class ResourceNode {

    private final Resource mResource;
    private final List<ResourceNode> mAssociations;

    public ResourceNode(Resource resource, List<ResourceNode> associations) {
        mResource = resource;
        mAssociations = associations;
    }

    public Resource getResource() {
        return mResource;
    }

    public List getAssociations() {
        return mAssociations;
    }
}
