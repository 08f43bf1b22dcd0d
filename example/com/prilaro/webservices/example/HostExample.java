/*
 * Logs in with the user name and password from the command line, then uses the returned token to
 * create a business entity, read it back and list users. It also prints a configuration export and
 * finally logs out. The four endpoint objects are built directly but used only through their
 * interfaces. Logout runs only when every earlier step succeeds.
 */
package com.prilaro.webservices.example;

import com.prilaro.webservices.compliance.internal.ComplianceWebServicesSupport;
import com.prilaro.webservices.compliance.internal.ComplianceWebServicesSupport_SEI;
import com.prilaro.webservices.compliance.vo.BusinessEntity;
import com.prilaro.webservices.configuration.internal.ConfigurationServiceLocalSupport;
import com.prilaro.webservices.configuration.internal.ConfigurationServiceLocalSupport_SEI;
import com.prilaro.webservices.security.SecurityToken;
import com.prilaro.webservices.security.internal.SecurityWebServicesSupport;
import com.prilaro.webservices.security.internal.SecurityWebServicesSupport_SEI;
import com.prilaro.webservices.user.OpenpagesUser;
import com.prilaro.webservices.user.internal.UserGroupAdminWebServicesSupport;
import com.prilaro.webservices.user.internal.UserGroupAdminWebServicesSupport_SEI;

/**
 * Does the application server's part, and no more: creates the four endpoint classes and calls them
 * through their service endpoint interfaces. Runs on the platform stand-in in stubs/.
 *
 * Arguments: user name, password, name of the business entity to create.
 */
public class HostExample {

	public static void main(String[] args) {
		// Exactly three arguments are required; exit status 2 marks a usage error, while status 1
		// marks a failed call.
		if (args.length != 3) {
			System.err.println("Usage: HostExample <user name> <password> <business entity name>");
			System.exit(2);
		}
		SecurityWebServicesSupport_SEI security = new SecurityWebServicesSupport();
		ComplianceWebServicesSupport_SEI compliance = new ComplianceWebServicesSupport();
		UserGroupAdminWebServicesSupport_SEI users = new UserGroupAdminWebServicesSupport();
		ConfigurationServiceLocalSupport_SEI configuration = new ConfigurationServiceLocalSupport();
		try {
			// The token is passed to every compliance and user call below and is handed back by
			// logout.
			SecurityToken token = security.login(args[0], args[1]);
			System.out.println("Logged in as " + args[0]);

			BusinessEntity entity = new BusinessEntity();
			entity.setName(args[2]);
			// The full path is the name with a leading slash, so "Acme" becomes "/Acme".
			entity.setFullPath("/" + args[2]);
			entity.setDescription("Created by the host example");
			// The returned id is used to fetch the same entity, which is printed through string
			// concatenation.
			long id = compliance.createComplianceObject(token, entity);
			System.out.println("Created business entity " + id + ", read back:" + compliance.getComplianceObject(token, id));

			OpenpagesUser[] opUsers = users.listUsers(token);
			for (int i = 0; i < opUsers.length; i++) {
				System.out.println("User " + opUsers[i].getUserName() + " <" + opUsers[i].getEmail() + ">");
			}

			System.out.println("Configuration exported under the label example:");
			// The export is called with the raw credentials and a label rather than the token.
			System.out.println(configuration.export0(args[0], args[1], "example"));

			security.logout(token);
			System.out.println("Logged out");
		} catch (Exception e) {
			// Only the message is printed, which reads "Failed: null" when the exception has none.
			System.err.println("Failed: " + e.getMessage());
			System.exit(1);
		}
	}
}
