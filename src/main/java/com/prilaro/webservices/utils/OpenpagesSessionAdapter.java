/*
 * Maps security tokens from the remote security service to adapters that wrap an application
 * session, so web service calls can turn a token back into a logged-in session.
 * createSecurityToken stores encrypted credentials with a new token. get checks the token
 * remotely, then returns the cached adapter or rebuilds a session from the decrypted credentials.
 * All callers share the static map, which is guarded by its own lock, and remove also ends the
 * token on the service.
 */
package com.prilaro.webservices.utils;

import com.prilaro.apps.common.util.SessionUtil;
import com.prilaro.apps.session.OPAppSession;
import com.prilaro.aurora.common.AuroraEnv;
import com.prilaro.aurora.service.framework.ServiceDelegateFactory;
import com.prilaro.aurora.service.security.ISecurityServiceDelegate;
import com.prilaro.tool.encrypt.CryptUtil;
import com.prilaro.webservices.common.OpenpagesWebServicesException;
import com.prilaro.webservices.security.SecurityToken;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.naming.Context;

public class OpenpagesSessionAdapter {

	/**
	 * The map is already synchronized, but add and remove also lock it so that ending the token
	 * and removing its entry happen under one lock.
	 */
	private static Map sSecurityTokenToAuroraSessionsMap = Collections.synchronizedMap(new HashMap(17));
	private OPAppSession mOPAppSession;

	public OpenpagesSessionAdapter(OPAppSession opAppSession) {
		mOPAppSession = opAppSession;
	}

	public OPAppSession getOPAppSession() {
		return mOPAppSession;
	}

	/**
	 * Errors are ignored so that logout never throws.
	 */
	public void logout() {
		try {
			mOPAppSession.logout();
		} catch (Exception e) {
			// ignore
		}
	}
	
	public static void add(SecurityToken token, 
			OpenpagesSessionAdapter session) {
		synchronized (sSecurityTokenToAuroraSessionsMap) {
			sSecurityTokenToAuroraSessionsMap.put(token, session);			
		}
	}

	public static void remove(SecurityToken token) {
		synchronized (sSecurityTokenToAuroraSessionsMap) {
			terminateAccessToken(token.getSecurityToken(), false);
			sSecurityTokenToAuroraSessionsMap.remove(token);
		}
	}

	public static OpenpagesSessionAdapter get(SecurityToken token) {
		
		try {
        	// Any failure here, including the Invalid session thrown below, reaches the outer
        	// catch, which rethrows the same message, so callers see one error either way.
        	if (!validateAccessToken(token.getSecurityToken(), false)) {
        		remove(token);
        		throw new OpenpagesWebServicesException(0, 
        				new Object[]{"Invalid session"});
        	}
        } catch (Exception e) {
    		throw new OpenpagesWebServicesException(0, 
    				new Object[]{"Invalid session"});
        }
		
		OpenpagesSessionAdapter session = (OpenpagesSessionAdapter)sSecurityTokenToAuroraSessionsMap.get(token);
		if (session == null) {
			try {
				Map<String, String> info = 
					getSecurityService().getSecurityTokenInfo(token.getSecurityToken());
				String credsString = info.get("additional_info");
				credsString = CryptUtil.decrypt(credsString, false);
				// The pipe is escaped because split takes a regular expression: "user|pass|app"
				// yields three parts in the order that createSecurityToken joined them.
				String[] creds = credsString.split("\\|");
				OPAppSession opSession = SessionUtil.createSession(creds[0], creds[1], creds[2], false, false, null);
				session = new OpenpagesSessionAdapter(opSession);
			} catch (Exception e) {
    			throw new OpenpagesWebServicesException(0, 
    					new Object[]{"Invalid session"});
			}
		}

		return session;
	}

	public static final SecurityToken createSecurityToken(String username, String password, String appId) {
		
		try {
			// This order must match the split in get.
			String info = username + "|" + password + "|" + appId;
			info = CryptUtil.encryptWithAES(info);
			String token = getSecurityService().generateSecurityToken(
					username, info,	"OpenAccess", true);
			return new SecurityToken(token);
		} catch (Exception e) {
			throw new OpenpagesWebServicesException(0, new Object[] {e.toString()});
		}
	}

	/**
	 * Builds a new JNDI environment on each call, so every token operation looks up the delegate
	 * again.
	 */
	private static final ISecurityServiceDelegate getSecurityService() throws Exception {
		Properties env = new Properties();
		env.put(Context.INITIAL_CONTEXT_FACTORY, AuroraEnv.getProperty("aurora.initialcontext.factory"));
		env.put(Context.PROVIDER_URL, AuroraEnv.getProperty("url.service.security"));

		return (ISecurityServiceDelegate) ServiceDelegateFactory.getDelegate(null,
				ISecurityServiceDelegate.class, env);
	}

	private static final boolean validateAccessToken(String token, boolean remove) {
		try {
			return getSecurityService().validateSecurityToken(token);
		}catch (Exception e){
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Failures are swallowed so that remove still drops the map entry.
	 */
	private static final void terminateAccessToken(String token, boolean remove)  {
		try {
			getSecurityService().terminateSecurityToken(token);
		} catch (Exception e) {
			// ignore
		}
}
}
