/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: what the repository tells of a resource at the least.
 */
package com.prilaro.sdk.repository;

import com.prilaro.sdk.metadata.ContentTypeId;

public interface ResourceSummary {

    ResourceId getResourceId();

    ContentTypeId getContentTypeId();

    String getDescription();
}
