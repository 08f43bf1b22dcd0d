/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a session with the platform.
 */
package com.prilaro.sdk;

import com.prilaro.sdk.admin.AdminService;
import com.prilaro.sdk.i18n.I18NService;

import org.apache.commons.logging.Log;

public interface OpenpagesSession {

    Log getLogger();

    I18NService getI18NService() throws Exception;

    AdminService getAdminService() throws Exception;
}
