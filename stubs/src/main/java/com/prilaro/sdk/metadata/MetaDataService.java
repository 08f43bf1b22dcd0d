/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the content types, bundle types, property
 * types and file types of platform/metadata.txt.
 */
package com.prilaro.sdk.metadata;

import com.prilaro.aurora.common.AuroraEnv;
import com.prilaro.sdk.common.OpenpagesException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetaDataService {

    private static final ArrayList<ContentType> sContentTypes = new ArrayList<ContentType>();
    private static final Map<String, BundleType> sBundleTypes = new HashMap<String, BundleType>();
    private static final Map<String, FileType> sFileTypes = new HashMap<String, FileType>();

    static {
        BundleType bundleType = null;
        PropertyType propertyType = null;
        long nextId = 1;
        for (String[] record : AuroraEnv.readData("platform/metadata.txt")) {
            if (record[0].equals("filetype")) {
                sFileTypes.put(record[1], new FileType(Long.valueOf(nextId++), record[1]));
            } else if (record[0].equals("bundle")) {
                bundleType = new BundleType(Long.valueOf(nextId++), record[1]);
                sBundleTypes.put(record[1], bundleType);
            } else if (record[0].equals("property")) {
                propertyType = new PropertyType(Long.valueOf(nextId++), record[1], Integer.parseInt(record[2]), record[3],
                        record[4], parseLabels(record[5]), record[6].length() == 0 ? null : record[6]);
                bundleType.getPropertyTypes().add(propertyType);
            } else if (record[0].equals("value")) {
                propertyType.getEnumType().getValues().add(new EnumVal(Integer.parseInt(record[1]), record[2], parseLabels(record[3])));
            } else if (record[0].equals("type")) {
                ArrayList<BundleType> bundleTypes = new ArrayList<BundleType>();
                for (String name : record[6].split(",")) {
                    bundleTypes.add(sBundleTypes.get(name));
                }
                sContentTypes.add(new ContentType(new ContentTypeId(nextId++), record[1], record[2],
                        record[3].contains("s"), record[4], parseLabels(record[5]), bundleTypes));
            }
        }
    }

    /** Labels written as locale:label pairs separated by ';'. */
    private static Map<String, String> parseLabels(String labels) {
        Map<String, String> map = new HashMap<String, String>();
        for (String pair : labels.split(";")) {
            int colon = pair.indexOf(':');
            if (colon > 0) {
                map.put(pair.substring(0, colon), pair.substring(colon + 1));
            }
        }
        return map;
    }

    public ContentType getContentType(ContentTypeId contentTypeId) throws OpenpagesException {
        for (ContentType contentType : sContentTypes) {
            if (contentType.getContentTypeId().equals(contentTypeId)) {
                return contentType;
            }
        }
        throw new OpenpagesException(-1003, contentTypeId);
    }

    public ContentType getContentType(String name) throws OpenpagesException {
        for (ContentType contentType : sContentTypes) {
            if (contentType.getName().equals(name)) {
                return contentType;
            }
        }
        throw new OpenpagesException(-1003, name);
    }

    public String getContentTypeNameForId(ContentTypeId contentTypeId) throws OpenpagesException {
        return getContentType(contentTypeId).getName();
    }

    public BundleType getBundleType(Long bundleTypeId) throws OpenpagesException {
        for (BundleType bundleType : sBundleTypes.values()) {
            if (bundleType.getBundleTypeId().equals(bundleTypeId)) {
                return bundleType;
            }
        }
        throw new OpenpagesException(-1003, bundleTypeId);
    }

    public FileType getFileType(String name) throws OpenpagesException {
        FileType fileType = sFileTypes.get(name);
        if (fileType == null) {
            throw new OpenpagesException(-1003, name);
        }
        return fileType;
    }

    public ArrayList getContentTypeList() {
        return new ArrayList<ContentTypeSummary>(sContentTypes);
    }
}
