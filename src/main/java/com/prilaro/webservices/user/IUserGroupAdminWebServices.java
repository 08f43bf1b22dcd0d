/*
 * Declares user and group administration operations, each taking as its first argument a
 * SecurityToken, the type that the security service's login returns. Memberships, lookups, updates
 * and disabling address users and groups by name, while the add methods take full OpenpagesUser or
 * OpenpagesGroup objects and return a long.
 */
package com.prilaro.webservices.user;

import com.prilaro.webservices.security.SecurityToken;

/**
 * Web services interface for user and group administration.
 */
public interface IUserGroupAdminWebServices
{
	// User management
	public long addUser(SecurityToken token,  OpenpagesUser opUser, String[] groupNames);
	public long addGroup(SecurityToken token,  OpenpagesGroup opGroup);

	/**
	 * Membership calls work on names, and a group can hold both users and child groups.
	 */
	public void clearGroupMembers(SecurityToken token, String groupName);
	public void addUsersToGroup(SecurityToken token, String[] userNames, String groupName);
	public void addGroupsToGroup(SecurityToken token, String[] childGroups, String groupName);
	public void removeUsersFromGroup(SecurityToken token, String[] userNames, String groupName);
	public void removeGroupsFromGroup(SecurityToken token, String[] childGroupNames, String groupName);

	// Get and list users and groups
	public OpenpagesGroup getGroupByName(SecurityToken token, String groupName);

	/**
	 * Each overload pair differs only by a searchText argument.
	 */
	public OpenpagesGroup[] listGroups(SecurityToken token);
	public OpenpagesGroup[] listGroups(SecurityToken token, String searchText);
	public OpenpagesUser[] listUsers(SecurityToken token);
	public OpenpagesUser[] listUsers(SecurityToken token, String searchText);
	public OpenpagesUser   getUserByName(SecurityToken token, String userName);

	// Update groups and users
	public void updateUser(SecurityToken token,  OpenpagesUser opUser);
	public void updateGroup(SecurityToken token, OpenpagesGroup opGroup);
	/**
	 * Disabling takes a batch of names, and OpenpagesUser carries a matching disabled flag.
	 */
	public void disableUsers(SecurityToken token, String[] userNames);
	public void disableGroups(SecurityToken token, String[] groupNames);



}
