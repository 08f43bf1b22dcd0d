/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a path or id that names no resource.
 */
package com.prilaro.sdk.repository;

import com.prilaro.sdk.common.OpenpagesException;

public class ResourceNotFoundException extends OpenpagesException {

    public ResourceNotFoundException(Object resource) {
        super(-1001, resource);
    }
}
