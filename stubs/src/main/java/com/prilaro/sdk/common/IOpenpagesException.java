/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: what every platform exception tells.
 */
package com.prilaro.sdk.common;

import com.prilaro.sdk.admin.ErrorMessage;

public interface IOpenpagesException {

    String getCodeString();

    int getErrorNumber();

    ErrorMessage getErrorMessage();
}
