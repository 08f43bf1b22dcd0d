/*
 * Logs users into sessions and hands out security tokens that stand for them. loginWithOptions
 * reads the service host and port, picks an application name from the options, opens a session,
 * and registers it against a new token in OpenpagesSessionAdapter. login is the same call with no
 * options. logout looks up the session for a token, ends it and drops the token's registration.
 * Failures reach callers as OpenpagesWebServicesException with code 0.
 */
package com.prilaro.webservices.security.internal;

import com.prilaro.apps.common.util.SessionUtil;
import com.prilaro.apps.session.OPAppSession;
import com.prilaro.aurora.common.AuroraEnv;
import com.prilaro.aurora.common.logging.LoggerFactory;
import com.prilaro.sdk.OpenpagesLoginException;
import com.prilaro.sdk.admin.ErrorMessageCache;
import com.prilaro.webservices.common.OpenpagesWebServicesException;
import com.prilaro.webservices.security.ISecurityWebServices;
import com.prilaro.webservices.security.SecurityToken;
import com.prilaro.webservices.utils.OpenpagesSessionAdapter;

/**
 * The implementation class for the ISecurityWebServices interface.
 */
public class SecurityWebServicesSupport  implements ISecurityWebServices, SecurityWebServicesSupport_SEI  {

    private static final String LOCAL_HOST = "localhost";

    private static final String DEFAULT_PORT = "7001";

    private static final String OPENPAGES_APPLICATION_ID = "OpenPagesAppId";

    public SecurityWebServicesSupport()
    {
	}

	/**
	 * {@inheritDoc}
	 */
	public SecurityToken login(String userName, String password)
	{
		try
		{
			// Passes empty option arrays, so no application name is chosen and mapName stays null.
			return  loginWithOptions(userName, password, new String [0], new String[0]);
		}
		catch (OpenpagesWebServicesException ex)
		{
			// Rethrown unchanged so that an already wrapped failure is not wrapped a second time.
			throw ex;
		}
		catch (Throwable ex)
		{
			throw new OpenpagesWebServicesException( 0, ex );
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void logout(SecurityToken securityToken)
	{
		OpenpagesSessionAdapter sessionAdapter = OpenpagesSessionAdapter.get(securityToken);
		try
		{
			sessionAdapter.logout();
		}
		catch (Throwable ex)
		{
			throw new OpenpagesWebServicesException( 0, ex );
		}
		finally
		{
			// Runs in finally, so the token is unregistered even when ending the session throws.
			OpenpagesSessionAdapter.remove(securityToken);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public SecurityToken loginWithOptions(String userName,
									String password,
									String [] optionKeys,
									String [] optionValues)
	{
		try
		{
			String hostName = AuroraEnv.getProperty("url.service.host", LOCAL_HOST);
			String portNumber = AuroraEnv.getProperty("url.service.port", DEFAULT_PORT);
			String mapName = null;

			// Look for the application id option; the first match wins
			for (int i=0; i < optionKeys.length; i++)
			{
				// Keys and values are matched by index, so optionValues must be at least as long
				// as optionKeys. For example, keys {"x","OpenPagesAppId"} with values {"a","b"}
				// give mapName "b".
				if (OPENPAGES_APPLICATION_ID.equals(optionKeys[i]))
				{
					mapName = optionValues[i];
					break;
				}
			}

			OPAppSession opSess = getOPAppSession(userName, password, hostName, portNumber, mapName, false);

			// A session that needs a password change is closed before the failure is raised, so no
			// token is ever issued for it.
			if(opSess.isChangePasswordRequired())
			{
				opSess.logout();
				throw new OpenpagesLoginException(null,ErrorMessageCache.getMessage(-5004), null, null);
			}

			// Create the security token and register the session for it
			SecurityToken securityToken = OpenpagesSessionAdapter.createSecurityToken(userName, password, mapName);
			OpenpagesSessionAdapter sessionAdapter = new OpenpagesSessionAdapter(opSess);

			// Later calls such as logout find the session only through this registration, so the
			// token is returned only after it is added.
			OpenpagesSessionAdapter.add( securityToken, sessionAdapter);

			return securityToken;

		}
		catch (Throwable ex) {
			String info = "Parameters: ";
			// The password is masked as "*****" in the log line, and options are logged as
			// key=value pairs joined by commas.
			info += userName +", " + "*****" + ", Options [";
			for (int i=0; i < optionKeys.length; i++)
			{
				info += (i==0) ? "" : ",";
				info += optionKeys[i]+"="+optionValues[i];
			}
			info += "]";
			LoggerFactory.getLogger().error(info, ex);
			throw new OpenpagesWebServicesException( 0, ex );
		}
	}

	private static OPAppSession getOPAppSession(String userName, String password, String hostName, String portNumber, String appName, boolean useInitialContextFactory)
            throws Exception
    {
        final String sProtocol = AuroraEnv.getProperty("url.service.protocol", "iiop");
        String sInitialContextFactory = AuroraEnv.getProperty("aurora.initialcontext.factory", "com.ibm.websphere.naming.WsnInitialContextFactory");

        // A null, empty or whitespace-only host or port falls back to localhost and 7001.
        if(hostName==null || hostName.trim().length()<1)
        {
            hostName = LOCAL_HOST;
        }

        if(portNumber==null || portNumber.trim().length()<1)
        {
            portNumber = DEFAULT_PORT;
        }

        return SessionUtil.createSession(userName, password, appName, false, false, null);
    }

}
