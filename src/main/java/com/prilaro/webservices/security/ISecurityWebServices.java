/*
 * Declares the login and logout contract: each login variant returns a SecurityToken, and logout
 * takes one.
 */
package com.prilaro.webservices.security;

public interface ISecurityWebServices
{

	public SecurityToken login(String userName, String password);

	/**
	 * Option keys and values are two parallel arrays, matched by index.
	 */
	public SecurityToken loginWithOptions(String userName, String password, String [] optionKeys, String [] optionValues);

	public void logout(SecurityToken securityToken);

}
