/*
 * Tests the security service through its SEI interface: a login gives a SecurityToken that
 * OpenpagesSessionAdapter.get turns into an application session with platform services, logout
 * makes the token unusable, and refused logins surface as OpenpagesWebServicesException.
 * GuidGenerator ids are checked for form and difference.
 */
package com.prilaro.webservices;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.prilaro.webservices.common.OpenpagesWebServicesException;
import com.prilaro.webservices.security.SecurityToken;
import com.prilaro.webservices.security.internal.SecurityWebServicesSupport;
import com.prilaro.webservices.security.internal.SecurityWebServicesSupport_SEI;
import com.prilaro.webservices.utils.GuidGenerator;
import com.prilaro.webservices.utils.OpenpagesSessionAdapter;

import org.junit.Test;

public class SecurityWebServicesTest {

    /**
     * JUnit builds a new test instance, and so a new service object, for each test method.
     */
    private final SecurityWebServicesSupport_SEI mSecurity = new SecurityWebServicesSupport();

    @Test
    public void loginGivesTokenOfLiveSession() throws Exception {
        SecurityToken token = mSecurity.login("OpenPagesAdministrator", "OpenPages1");
        // A non-null service at the end of the chain is what shows that the token's session is
        // live.
        assertNotNull(OpenpagesSessionAdapter.get(token).getOPAppSession().getRepositoryService());

        // One option name and one option value, passed in parallel arrays.
        SecurityToken appToken = new SecurityWebServicesSupport().loginWithOptions("rsmith", "Welcome1",
                new String[] { "OpenPagesAppId" }, new String[] { "GRC" });
        assertNotEquals(token, appToken);
        assertNotNull(OpenpagesSessionAdapter.get(appToken).getOPAppSession().getMetaDataService());
    }

    @Test
    public void logoutEndsSession() throws Exception {
        SecurityToken token = mSecurity.login("rsmith", "Welcome1");
        mSecurity.logout(token);
        try {
            // Only OpenpagesWebServicesException counts as refusal; any other exception escapes
            // and fails the test.
            OpenpagesSessionAdapter.get(token);
            fail("token used after logout");
        } catch (OpenpagesWebServicesException expected) {
        }
    }

    @Test
    public void uniqueIdsAreSixteenLettersOrDigits() {
        String first = GuidGenerator.generateUniqueID();
        // The id must be exactly sixteen upper-case letters or digits, and the id itself is the
        // failure message.
        assertTrue(first, first.matches("[A-Z0-9]{16}"));
        assertNotEquals(first, GuidGenerator.generateUniqueID());
    }

    @Test
    public void wrongPasswordUnknownAndDisabledUsersAreRefused() throws Exception {
        String[][] refused = { { "rsmith", "wrong" }, { "nobody", "Welcome1" }, { "formeruser", "Welcome1" } };
        for (String[] credentials : refused) {
            try {
                mSecurity.login(credentials[0], credentials[1]);
                // fail throws an AssertionError, which the catch does not take, so a login that
                // succeeds fails the test.
                fail("logged in as " + credentials[0]);
            } catch (OpenpagesWebServicesException expected) {
            }
        }
    }

    @Test
    public void userWhoMustChangePasswordIsRefusedWithThePlatformMessage() throws Exception {
        try {
            mSecurity.login("newhire", "Welcome1");
            fail("logged in though the password must be changed");
        } catch (OpenpagesWebServicesException e) {
            // The platform's error code and its text must both appear in the message.
            assertTrue(e.getMessage(), e.getMessage().contains("OP-05004 [-5004]"));
            assertTrue(e.getMessage(), e.getMessage().contains("The password must be changed before logging in."));
        }
    }

    @Test
    public void tokenMissingFromSessionMapIsRestoredFromItsCredentials() throws Exception {
        // The token is built from credentials without a login, yet get is expected to give a
        // working session for it.
        SecurityToken token = OpenpagesSessionAdapter.createSecurityToken("jdupont", "Bienvenue1", "GRC");
        assertNotNull(OpenpagesSessionAdapter.get(token).getOPAppSession().getSecurityService());

        SecurityToken stale = OpenpagesSessionAdapter.createSecurityToken("jdupont", "changed", "GRC");
        try {
            // A token for the same user with a wrong password must be refused.
            OpenpagesSessionAdapter.get(stale);
            fail("restored a session with a wrong password");
        } catch (OpenpagesWebServicesException expected) {
        }
    }
}
