/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a bundle type, a named group of property types.
 */
package com.prilaro.sdk.metadata;

import java.util.ArrayList;

public class BundleType {

    private final Long mBundleTypeId;
    private final String mName;
    private final ArrayList<PropertyType> mPropertyTypes = new ArrayList<PropertyType>();

    public BundleType(Long bundleTypeId, String name) {
        mBundleTypeId = bundleTypeId;
        mName = name;
    }

    public Long getBundleTypeId() {
        return mBundleTypeId;
    }

    public String getName() {
        return mName;
    }

    public ArrayList getPropertyTypes() {
        return mPropertyTypes;
    }
}
