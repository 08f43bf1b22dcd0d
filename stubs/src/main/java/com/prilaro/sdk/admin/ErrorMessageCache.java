/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the platform's error messages, from platform/messages.properties.
 */
package com.prilaro.sdk.admin;

import java.io.InputStream;
import java.util.Properties;

public class ErrorMessageCache {

    private static Properties sMessages;

    public static synchronized ErrorMessage getMessage(int errorNumber) {
        if (sMessages == null) {
            Properties messages = new Properties();
            try {
                InputStream in = ErrorMessageCache.class.getResourceAsStream("/platform/messages.properties");
                messages.load(in);
                in.close();
            } catch (Exception e) {
                throw new IllegalStateException("platform/messages.properties can't be read", e);
            }
            sMessages = messages;
        }
        return new ErrorMessage(errorNumber, sMessages.getProperty(String.valueOf(errorNumber), "Unknown error " + errorNumber));
    }
}
