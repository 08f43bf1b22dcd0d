package com.prilaro.webservices.security;

/**
 * This is a class that represents a security credential used to log into
 * OpenPages.  You must acquire one of these by logging into the security
 * web services interface.
 */
public class SecurityToken {

    /** The token parameter that is required for all web service calls.*/
	private String mSecurityToken;
	
	public SecurityToken() {}
	
	public SecurityToken (String securityToken)
	{
		this.mSecurityToken = securityToken;
	}
	
	public String getSecurityToken()
	{
		return this.mSecurityToken;
	}

	public  String toString()
	{
		return this.mSecurityToken;
	}
	
	public int hashCode()
	{
		return this.mSecurityToken.hashCode() ;
	}
	
	public boolean equals(Object other)
	{
		if (! (other instanceof SecurityToken))
			return false;
		
		SecurityToken sOther = (SecurityToken) other;
		
		return this.mSecurityToken.equals(sOther.mSecurityToken);
	}

	public void setSecurityToken(String securityToken) {
		this.mSecurityToken = securityToken;
	}

	
}
