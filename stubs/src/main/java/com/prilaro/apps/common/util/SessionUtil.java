/*
 * Stand-in for the platform SDK (com.prilaro.apps), not the real product: logs a user in to an application.
 */
package com.prilaro.apps.common.util;

import com.prilaro.apps.session.OPAppSession;
import com.prilaro.sdk.OpenpagesLoginException;

public class SessionUtil {

    public static OPAppSession createSession(String userName, String password, String appName, boolean isSingleSignOn,
                                             boolean isTrusted, Object context) throws OpenpagesLoginException {
        return new OPAppSession(userName, password, appName);
    }
}
