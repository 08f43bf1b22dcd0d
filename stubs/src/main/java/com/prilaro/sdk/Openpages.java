/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the entry point that logs in to a platform server.
 * The platform runs in this JVM: the server type, host and port are only kept.
 */
package com.prilaro.sdk;

import com.prilaro.apps.session.OPAppSession;

public class Openpages {

    private final String mServerType;
    private final String mHostName;
    private final int mPort;

    private Openpages(String serverType, String hostName, int port) {
        mServerType = serverType;
        mHostName = hostName;
        mPort = port;
    }

    public static Openpages getInstance(String serverType, String hostName, int port) throws OpenpagesLoginException {
        return new Openpages(serverType, hostName, port);
    }

    public OpenpagesSession createSession(String userName, String password) throws OpenpagesLoginException {
        return new OPAppSession(userName, password, null);
    }
}
