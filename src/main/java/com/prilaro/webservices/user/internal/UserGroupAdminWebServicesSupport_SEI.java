/*
 * Declares the remote operations for administering users and groups: creating them, reading them
 * by name, listing them, updating and disabling them, and changing group membership. Every method
 * takes a SecurityToken as its first argument and declares RemoteException, as java.rmi.Remote
 * requires of a remote interface's methods.
 */
package com.prilaro.webservices.user.internal;

import com.prilaro.webservices.security.SecurityToken;
import com.prilaro.webservices.user.OpenpagesGroup;
import com.prilaro.webservices.user.OpenpagesUser;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote service endpoint interface for the user and group administration web services.
 */
public interface UserGroupAdminWebServicesSupport_SEI extends Remote {

	long addUser(SecurityToken token, OpenpagesUser user, String[] groups) throws RemoteException;
	long addGroup(SecurityToken token, OpenpagesGroup group) throws RemoteException;
	void clearGroupMembers(SecurityToken token, String groupName) throws RemoteException;
	/**
	 * In these membership methods the names being added or removed come first and the target
	 * group's name comes last; the ...GroupsToGroup and ...GroupsFromGroup forms take group names
	 * where the others take user names.
	 */
	void addUsersToGroup(SecurityToken token, String[] userNames, String groupName) throws RemoteException;
	void addGroupsToGroup(SecurityToken token, String[] groupNames, String groupName) throws RemoteException;
	void removeUsersFromGroup(SecurityToken token, String[] userNames, String groupName) throws RemoteException;
	void removeGroupsFromGroup(SecurityToken token, String[] subgroups, String groupName) throws RemoteException;
	OpenpagesGroup getGroupByName(SecurityToken token, String groupName) throws RemoteException;
	OpenpagesGroup[] listGroups(SecurityToken token) throws RemoteException;
	/**
	 * listGroups0 and listUsers0 differ from listGroups and listUsers only by the added groupName
	 * argument.
	 */
	OpenpagesGroup[] listGroups0(SecurityToken token, String groupName) throws RemoteException;
	OpenpagesUser[] listUsers(SecurityToken token) throws RemoteException;
	OpenpagesUser[] listUsers0(SecurityToken token, String groupName) throws RemoteException;
	OpenpagesUser getUserByName(SecurityToken token, String userName) throws RemoteException;
	void updateUser(SecurityToken token, OpenpagesUser user) throws RemoteException;
	void updateGroup(SecurityToken token, OpenpagesGroup group) throws RemoteException;
	void disableUsers(SecurityToken token, String[] userNames) throws RemoteException;
	void disableGroups(SecurityToken token, String[] groupNames) throws RemoteException;

}
