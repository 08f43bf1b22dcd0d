/*
 * Stand-in for the platform SDK (com.prilaro.apps), not the real product: object type helpers.
 */
package com.prilaro.apps.service.util;

import com.prilaro.sdk.metadata.MetaDataService;

public class ObjectUtil {

    /** Whether each object of the type is kept in a folder of its own, as the metadata says. */
    public static boolean isSelfContainedObjectType(String contentTypeName) throws Exception {
        return new MetaDataService().getContentType(contentTypeName).getIsSelfContained();
    }
}
