/*
 * Stand-in for the platform SDK (com.prilaro.apps), not the real product: an application session of a logged in user,
 * giving the platform's services, which act as that user.
 */
package com.prilaro.apps.session;

import com.prilaro.apps.service.object.ObjectService;
import com.prilaro.aurora.common.logging.LoggerFactory;
import com.prilaro.sdk.OpenpagesLoginException;
import com.prilaro.sdk.OpenpagesSession;
import com.prilaro.sdk.admin.AdminService;
import com.prilaro.sdk.common.OPTransaction;
import com.prilaro.sdk.i18n.I18NService;
import com.prilaro.sdk.metadata.MetaDataService;
import com.prilaro.sdk.repository.RepositoryService;
import com.prilaro.sdk.security.SecurityService;
import com.prilaro.sdk.security.User;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;

public class OPAppSession implements OpenpagesSession {

    private final User mUser;
    private final Map<String, Object> mAppContext = new HashMap<String, Object>();
    private boolean mIsLoggedIn = true;

    public OPAppSession(String userName, String password, String appName) throws OpenpagesLoginException {
        mUser = SecurityService.authenticate(userName, password);
    }

    public void logout() {
        mIsLoggedIn = false;
    }

    public boolean isChangePasswordRequired() {
        return mUser.getIsChangePasswordRequired();
    }

    public Log getLogger() {
        return LoggerFactory.getLogger();
    }

    private void checkLoggedIn() {
        if (!mIsLoggedIn) {
            throw new IllegalStateException("The session of " + mUser.getName() + " has logged out");
        }
    }

    public SecurityService getSecurityService() {
        checkLoggedIn();
        return new SecurityService();
    }

    public RepositoryService getRepositoryService() {
        checkLoggedIn();
        return new RepositoryService(mUser.getName());
    }

    public MetaDataService getMetaDataService() {
        checkLoggedIn();
        return new MetaDataService();
    }

    public ObjectService getObjectService() {
        return new ObjectService(getRepositoryService(), getMetaDataService());
    }

    public OPTransaction getTransaction() {
        checkLoggedIn();
        return new OPTransaction();
    }

    public I18NService getI18NService() {
        checkLoggedIn();
        return new I18NService();
    }

    public AdminService getAdminService() {
        checkLoggedIn();
        return new AdminService();
    }

    public void setAppContextAttribute(String name, Object value) {
        mAppContext.put(name, value);
    }
}
