/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a platform exception, its text taken from the error messages.
 */
package com.prilaro.sdk.common;

import com.prilaro.sdk.admin.ErrorMessage;
import com.prilaro.sdk.admin.ErrorMessageCache;

public class OpenpagesException extends Exception implements IOpenpagesException {

    private final ErrorMessage mErrorMessage;

    public OpenpagesException(ErrorMessage errorMessage) {
        super(errorMessage.getExceptionText());
        mErrorMessage = errorMessage;
    }

    public OpenpagesException(int errorNumber, Object... arguments) {
        this(ErrorMessageCache.getMessage(errorNumber).format(arguments));
    }

    public String getCodeString() {
        return mErrorMessage.getCodeString();
    }

    public int getErrorNumber() {
        return mErrorMessage.getErrorNumber();
    }

    public ErrorMessage getErrorMessage() {
        return mErrorMessage;
    }
}
