/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the properties of one bundle type in a version.
 */
package com.prilaro.sdk.repository;

import com.prilaro.sdk.metadata.BundleType;

import java.util.List;

public class Bundle {

    private final List<Property> mProperties;
    private final BundleType mBundleType;

    public Bundle(List properties, BundleType bundleType) {
        mProperties = properties;
        mBundleType = bundleType;
    }

    public List<Property> getProperties() {
        return mProperties;
    }

    public BundleType getBundleType() {
        return mBundleType;
    }
}
