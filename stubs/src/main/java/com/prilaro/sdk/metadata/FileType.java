/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a file type, such as txt (text/plain).
 */
package com.prilaro.sdk.metadata;

public class FileType {

    private final Long mFileTypeId;
    private final String mName;

    public FileType(Long fileTypeId, String name) {
        mFileTypeId = fileTypeId;
        mName = name;
    }

    public Long getFileTypeId() {
        return mFileTypeId;
    }
}
