/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a refused log in.
 */
package com.prilaro.sdk;

import com.prilaro.sdk.admin.ErrorMessage;
import com.prilaro.sdk.common.OpenpagesException;

public class OpenpagesLoginException extends OpenpagesException {

    public OpenpagesLoginException(String userName, ErrorMessage errorMessage, String serverName, Throwable cause) {
        super(errorMessage);
        if (cause != null) {
            initCause(cause);
        }
    }
}
