/*
 * Remote form of the configuration operations, where each method declares RemoteException as
 * java.rmi.Remote interfaces require.
 */
package com.prilaro.webservices.configuration.internal;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Service endpoint interface of the configuration web service.
 */
public interface ConfigurationServiceLocalSupport_SEI extends Remote {
	/**
	 * The label-based export is named export0, so it differs from the folder-based export by name
	 * rather than by parameters.
	 */
	public String export0(String username, String password, String configLabel) throws RemoteException;
	
	public String load(String username, String password, String input, String configLabel) throws RemoteException;
	
	public String export(String username, String password, String[] rootFolderPathes, String[] includeContentTypes, String[] excludeContentTypes) throws RemoteException;
}
