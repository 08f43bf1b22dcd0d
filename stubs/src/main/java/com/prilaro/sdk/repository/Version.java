/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: one version of a resource, with its bundles of properties.
 */
package com.prilaro.sdk.repository;

import java.util.List;

public class Version {

    private final String mComment;
    private final long mContentLength;
    private final List<Bundle> mBundles;

    public Version(String comment, long contentLength, List bundles) {
        mComment = comment;
        mContentLength = contentLength;
        mBundles = bundles;
    }

    public String getComment() {
        return mComment;
    }

    public long getContentLength() {
        return mContentLength;
    }

    public List<Bundle> getBundles() {
        return mBundles;
    }
}
