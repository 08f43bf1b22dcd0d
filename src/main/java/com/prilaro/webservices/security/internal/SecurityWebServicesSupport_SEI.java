/*
 * Declares a Remote interface with only login and logout, each able to throw RemoteException;
 * unlike ISecurityWebServices, it has no loginWithOptions.
 */
package com.prilaro.webservices.security.internal;

import com.prilaro.webservices.security.SecurityToken;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The server side interface definition for the ISecurityWebServices
 */
public interface SecurityWebServicesSupport_SEI extends Remote
{
	public SecurityToken login(String userName, String password ) throws RemoteException;
	public void logout(SecurityToken securityToken)throws RemoteException;
}
