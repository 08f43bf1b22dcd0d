/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a content type (object type), its root folder and bundle types.
 */
package com.prilaro.sdk.metadata;

import java.util.ArrayList;
import java.util.Map;

public class ContentType implements ContentTypeSummary {

    private final ContentTypeId mContentTypeId;
    private final String mName;
    private final String mRootFolderPath;
    private final boolean mIsSelfContained;
    private final String mDescription;
    private final Map<String, String> mLabels;
    private final ArrayList<BundleType> mBundleTypes;

    public ContentType(ContentTypeId contentTypeId, String name, String rootFolderPath, boolean isSelfContained,
                       String description, Map<String, String> labels, ArrayList<BundleType> bundleTypes) {
        mContentTypeId = contentTypeId;
        mName = name;
        mRootFolderPath = rootFolderPath;
        mIsSelfContained = isSelfContained;
        mDescription = description;
        mLabels = labels;
        mBundleTypes = bundleTypes;
    }

    public ContentTypeId getContentTypeId() {
        return mContentTypeId;
    }

    public String getName() {
        return mName;
    }

    public String getRootFolderPath() {
        return mRootFolderPath;
    }

    /** Whether each object of this type is kept in a folder of its own. */
    public boolean getIsSelfContained() {
        return mIsSelfContained;
    }

    public String getDescription() {
        return mDescription;
    }

    public ArrayList getBundleTypes() {
        return mBundleTypes;
    }

    public Object getObjectId() {
        return this;
    }

    public String getLabel(String localeCode) {
        return mLabels.containsKey(localeCode) ? mLabels.get(localeCode) : mName;
    }
}
