/*
 * Stand-in for the platform SDK (com.prilaro.apps), not the real product: the keys of an application session's context.
 */
package com.prilaro.apps.session;

public class OPAppContext {

    public static final String SET_ID = "SET_ID";
}
