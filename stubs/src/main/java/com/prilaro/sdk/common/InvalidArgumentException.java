/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: an argument the platform refuses.
 */
package com.prilaro.sdk.common;

import com.prilaro.aurora.util.ArgumentList;

public class InvalidArgumentException extends OpenpagesException {

    public InvalidArgumentException(int errorNumber, ArgumentList arguments) {
        super(errorNumber, arguments.getArguments());
    }
}
