/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: one of the platform's error messages.
 */
package com.prilaro.sdk.admin;

import java.text.MessageFormat;

public class ErrorMessage {

    private final int mErrorNumber;
    private final String mText;

    public ErrorMessage(int errorNumber, String text) {
        mErrorNumber = errorNumber;
        mText = text;
    }

    public String getExceptionText() {
        return mText;
    }

    public int getErrorNumber() {
        return mErrorNumber;
    }

    public String getCodeString() {
        return String.format("OP-%05d", Math.abs(mErrorNumber));
    }

    /** The message with its {0}, {1}, ... filled in. */
    public ErrorMessage format(Object[] arguments) {
        return new ErrorMessage(mErrorNumber, MessageFormat.format(mText, arguments));
    }
}
