/*
 * Stand-in for the platform SDK (com.prilaro.apps), not the real product: where and how the object service creates an object.
 */
package com.prilaro.apps.service.object;

import com.prilaro.sdk.repository.ResourceId;

public class CreateObjectOptions {

    private String mComment;
    private String mDescription;
    private String mFolderFullPath;
    private ResourceId mParentObjectId;

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getFolderFullPath() {
        return mFolderFullPath;
    }

    public void setFolderFullPath(String folderFullPath) {
        mFolderFullPath = folderFullPath;
    }

    public ResourceId getParentObjectId() {
        return mParentObjectId;
    }

    public void setParentObjectId(ResourceId parentObjectId) {
        mParentObjectId = parentObjectId;
    }
}
