/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a folder or file of the repository, with its versions.
 * The repository fills in the id, full path, creator, modifier and dates when it stores it.
 */
package com.prilaro.sdk.repository;

import com.prilaro.sdk.metadata.ContentTypeId;

import java.util.Date;
import java.util.List;

public class Resource implements ResourceSummary, Cloneable {

    private final String mName;
    private String mDescription;
    private final ResourceId mParentFolderId;
    private final ContentTypeId mContentTypeId;
    List<Version> mVersions;
    ResourceId mResourceId;
    String mFullPath;
    String mCreator;
    String mModifiedBy;
    Date mCreationDate;
    Date mModifiedDate;
    boolean mCheckedOut;
    byte[] mContent;

    public Resource(String name, String description, ResourceTypeId resourceTypeId, SubResourceTypeId subResourceTypeId,
                    ResourceId parentFolderId, boolean isFile, Object owner, Long fileTypeId, ContentTypeId contentTypeId,
                    Object checkedOutBy, VisibilityTypeId visibilityTypeId, boolean isVersioned) {
        mName = name;
        mDescription = description;
        mParentFolderId = parentFolderId;
        mContentTypeId = contentTypeId;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getFullPath() {
        return mFullPath;
    }

    public ResourceId getResourceId() {
        return mResourceId;
    }

    public ResourceId getParentFolderId() {
        return mParentFolderId;
    }

    public ContentTypeId getContentTypeId() {
        return mContentTypeId;
    }

    public Version getLatestVersion() {
        return mVersions == null || mVersions.isEmpty() ? null : mVersions.get(mVersions.size() - 1);
    }

    public void setVersions(List versions) {
        mVersions = versions;
    }

    public Date getCreationDate() {
        return mCreationDate;
    }

    public Date getModifiedDate() {
        return mModifiedDate;
    }

    public Object getCreator() {
        return mCreator;
    }

    public Object getModifiedById() {
        return mModifiedBy;
    }

    public boolean getCheckedOut() {
        return mCheckedOut;
    }

    public boolean getIsLocked() {
        return false;
    }

    /** The content of a file. */
    public byte[] getContent() {
        return mContent;
    }

    Resource copyWith(List<Version> versions) {
        try {
            Resource copy = (Resource) clone();
            copy.mVersions = versions;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
