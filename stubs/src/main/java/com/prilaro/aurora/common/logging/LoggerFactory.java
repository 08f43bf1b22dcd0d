/*
 * Stand-in for the platform SDK (com.prilaro.aurora), not the real product: the platform's logger.
 */
package com.prilaro.aurora.common.logging;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoggerFactory {

    public static Log getLogger() {
        return LogFactory.getLog("com.prilaro");
    }
}
