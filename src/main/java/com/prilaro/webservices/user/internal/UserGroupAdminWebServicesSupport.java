/*
 * Exposes user and group administration as web service operations by converting between the web
 * service beans (OpenpagesUser, OpenpagesGroup, OpenpagesLocale) and the SDK security objects
 * (User, Group, Actor). Each public operation resolves a session from the SecurityToken, takes its
 * SecurityService, checks its inputs, makes the SDK calls and passes any exception to
 * OpenpagesWebServicesException.handleOpenpagesWebServiceException, throwing what that returns.
 * Bulk membership changes wrap each item in its own try, so one bad name is skipped and the rest
 * still run. The recursive listGroups and listUsers walk nested group membership and share maps of
 * visited ActorIds, so each group is expanded once even when groups contain each other.
 */
package com.prilaro.webservices.user.internal;

import com.prilaro.apps.session.OPAppSession;
import com.prilaro.sdk.OpenpagesSession;
import com.prilaro.sdk.i18n.I18NService;
import com.prilaro.sdk.i18n.LocaleId;
import com.prilaro.sdk.security.Actor;
import com.prilaro.sdk.security.ActorId;
import com.prilaro.sdk.security.Group;
import com.prilaro.sdk.security.SecurityService;
import com.prilaro.sdk.security.User;
import com.prilaro.webservices.common.OpenpagesLocale;
import com.prilaro.webservices.common.OpenpagesWebServicesException;
import com.prilaro.webservices.security.SecurityToken;
import com.prilaro.webservices.user.IUserGroupAdminWebServices;
import com.prilaro.webservices.user.OpenpagesGroup;
import com.prilaro.webservices.user.OpenpagesUser;
import com.prilaro.webservices.utils.OpenpagesSessionAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * The implementation class for the OpenPages user and group administration WebService interface.
 */
public class UserGroupAdminWebServicesSupport implements
		IUserGroupAdminWebServices, UserGroupAdminWebServicesSupport_SEI {

	/**
	 * add a new user
	 */
	public long addUser(SecurityToken token, OpenpagesUser user, String[] groups) {
		// The session is taken before the try so the catch block can hand it to the exception
		// handler; the username check sits inside the try, so its IllegalArgumentException also
		// goes through that handler.
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			if (StringUtils.isEmpty(user.getUserName())) {
				throw new IllegalArgumentException("Missing username in user object");
			}
			// No id is set here; the id returned to the caller comes from the User that createUser
			// hands back, not from this object.
			User osuser = new User();
			osuser.setFirstName(user.getFirst());
			osuser.setMiddleName(user.getMiddle());
			osuser.setLastName(user.getLast());
			osuser.setPassword(user.getPassword());
			osuser.setEmailAddress(user.getEmail());
			osuser.setName(user.getUserName());
			// The user is created before any group is joined, so a failed membership never undoes
			// the creation.
			User ret = ss.createUser(osuser);
			// A null array means no memberships; an empty array gives the same result.
			if (groups != null) {
				int count = groups.length;
				for (int i = 0; i < count; i++) {
					// Each group gets its own try, so a bad name or a failed addGroupMember skips
					// only that entry: for ["A", "missing", "B"], the user joins A and B and the
					// call still succeeds.
					try {
						Group g = ss.getGroup(groups[i]);
						ss.addGroupMember(ret.getActorId(), g.getActorId());
					} catch (Exception ex) {
						// we are really doing our best to add just the groups they want
						// so if some fail, ignore
					}
				}
			}
			return ret.getActorId().getId();
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}

	/**
	 * add a group
	 */
	public long addGroup(SecurityToken token, OpenpagesGroup opgroup) {
		// Same session-before-try pattern as addUser, so the empty-name check is also reported
		// through the exception handler.
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			if (StringUtils.isEmpty(opgroup.getName())) {
				throw new IllegalArgumentException("Missing group name in group object");
			}
			Group osgroup = new Group();
			osgroup.setDescription(opgroup.getDescription());
			osgroup.setName(opgroup.getName());
			osgroup.setEmailAddress(opgroup.getEmail());
			Group ret = ss.createGroup(osgroup);
			return ret.getActorId().getId();
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}

	/**
	 * Unlike addGroup, a null or empty group name is not an error here; the call just returns.
	 */
	public void clearGroupMembers(SecurityToken token, String groupName) {
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			if (StringUtils.isEmpty(groupName)) {
				return;
			}
			Group group = ss.getGroup(groupName);
			// getMembers returns both users and subgroups (getGroupByName sorts them by kind), and
			// every member is removed whatever its kind.
			List users = group.getMembers();
			int count = users.size();
			for (int i = 0; i < count; i++) {
				Actor user = (Actor) users.get(i);
				// Each removal has its own try, so members that fail to be removed stay and the
				// call still succeeds.
				try {
					ss.removeGroupMember(user.getActorId(), group.getActorId());
				} catch (Exception ex) {
					// we are really doing our best to remove all the members
					// so if some fail, ignore
				}
			}
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}

	/**
	 * A null name array or an empty group name makes the call a silent no-op instead of an error.
	 */
	public void addUsersToGroup(SecurityToken token, String[] userNames,
			String groupName) {
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			if (userNames == null) {
				return;
			}
			if (StringUtils.isEmpty(groupName)) {
				return;
			}
			// The target group is looked up outside the per-user try, so a missing group fails the
			// whole call, while a missing user skips only that name.
			Group group = ss.getGroup(groupName);
			int count = userNames.length;
			for (int i = 0; i < count; i++) {
				try {
					User user = ss.getUser(userNames[i]);
					ss.addGroupMember(user.getActorId(), group.getActorId());
				} catch (Exception ex) {
					// we are really doing our best to add just the users they want
					// so if some fail, ignore
				}
			}
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}

	/**
	 * Each named group becomes a member of groupName; addGroupMember takes the member first and
	 * the container second, as in the user case.
	 */
	public void addGroupsToGroup(SecurityToken token, String[] groupNames,
			String groupName) {
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			if (groupNames == null) {
				return;
			}
			if (StringUtils.isEmpty(groupName)) {
				return;
			}
			Group group = ss.getGroup(groupName);
			int count = groupNames.length;
			for (int i = 0; i < count; i++) {
				try {
					Group mg = ss.getGroup(groupNames[i]);
					ss.addGroupMember(mg.getActorId(), group.getActorId());
				} catch (Exception ex) {
					// we are really doing our best to add just the groups they want
					// so if some fail, ignore
				}
			}
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}

	/**
	 * Mirror of addUsersToGroup: same null and empty no-ops, a group lookup failure goes to the
	 * handler, and per-user failures are skipped.
	 */
	public void removeUsersFromGroup(SecurityToken token, String[] userNames, String groupName) {
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			if (userNames == null) {
				return;
			}
			if (StringUtils.isEmpty(groupName)) {
				return;
			}
			Group group = ss.getGroup(groupName);
			int count = userNames.length;
			for (int i = 0; i < count; i++) {
				try {
					User user = ss.getUser(userNames[i]);
					ss.removeGroupMember(user.getActorId(), group.getActorId());
				} catch (Exception ex) {
					// we are really doing our best to remove just the users they want
					// so if some fail, ignore
				}
			}
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}

	/**
	 * Mirror of addGroupsToGroup, removing each listed subgroup from groupName and skipping any
	 * that fail.
	 */
	public void removeGroupsFromGroup(SecurityToken token, String[] subgroups,
			String groupName) {
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			if (subgroups == null) {
				return;
			}
			if (StringUtils.isEmpty(groupName)) {
				return;
			}
			Group group = ss.getGroup(groupName);
			int count = subgroups.length;
			for (int i = 0; i < count; i++) {
				try {
					Group sub = ss.getGroup(subgroups[i]);
					ss.removeGroupMember(sub.getActorId(), group.getActorId());
				} catch (Exception ex) {
					// we are really doing our best to remove just the groups they want
					// so if some fail, ignore
				}
			}
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}

	/**
	 * Returns the group with only its direct members, split into users and subgroups; nested
	 * groups are not expanded.
	 */
	public OpenpagesGroup getGroupByName(SecurityToken token, String groupName) {
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			if (StringUtils.isEmpty(groupName)) {
				throw new IllegalArgumentException("group name is null");
			}			
			//Get the group
			Group group = ss.getGroup(groupName);
			OpenpagesGroup opgroup = new OpenpagesGroup();
			opgroup.setDescription(group.getDescription());
			opgroup.setName(group.getName());
			opgroup.setEmail(group.getEmailAddress());
			opgroup.setId(group.getActorId().getId());

			// For the group, return users AND groups that are members
		    List members = group.getMembers();
			List users = new ArrayList(11);
			List groups = new ArrayList(11);
			OpenpagesUser opu = null;
			OpenpagesGroup opg = null;
			Actor actor = null;
			int nMembers = members.size();
			// Actors that are neither users nor groups are dropped. Users get only email, name, id
			// and locale; first, middle and last names stay unset here.
			for (int j = 0; j < nMembers; j++) {
			    actor = (Actor) members.get(j);
			    if (actor.isUser()) {
			    	opu = new OpenpagesUser();
			    	opu.setEmail(actor.getEmailAddress());
			    	opu.setUserName(actor.getName());
			    	opu.setId(actor.getActorId().getId());
					// Every user member costs a locale lookup, with the configured default used
					// when the user has no LocaleId.
					OpenpagesLocale locale = getLocaleForUser(opsession, actor.getLocaleId());
					opu.setLocale(locale);			    	
			    	users.add(opu);
			    } else if (actor.isGroup()){
			    	opg = new OpenpagesGroup();
			    	opg.setDescription(actor.getDescription());
			    	opg.setName(actor.getName());
			    	opg.setEmail(actor.getEmailAddress());
			    	opg.setId(actor.getActorId().getId());
			    	groups.add(opg);
			    }			    
			}
			// A group with no members of a kind gets an empty array for it, not null.
			opgroup.setSubGroups((OpenpagesGroup[]) groups.toArray(new OpenpagesGroup[0]));			
			opgroup.setMembers((OpenpagesUser[]) users.toArray(new OpenpagesUser[0]));
			return opgroup;
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}

	/**
	 * Flat list of every active group, in the order getActiveGroupList returns it; members and
	 * subgroups are left unset.
	 */
	public OpenpagesGroup[] listGroups(SecurityToken token) {
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			List<Group> groups = ss.getActiveGroupList();
			OpenpagesGroup[] opgroups = new OpenpagesGroup[groups.size()];
			int size = groups.size();
			for (int i = 0; i < size; i ++) {
				Group group = groups.get(i);			
				OpenpagesGroup opgroup = new OpenpagesGroup();
				opgroup.setDescription(group.getDescription());
				opgroup.setName(group.getName());
				opgroup.setEmail(group.getEmailAddress());
				opgroup.setId(group.getActorId().getId());	
				opgroups[i] = opgroup;
			}
			return opgroups;
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}

	/**
	 * Collects every group nested under groupName at any depth, depth first, each listed once and
	 * the named group itself never listed. Example: A holds B and C, B holds C and A; B is added
	 * and expanded, C is added from inside B, A is skipped as already seen, and C is skipped back
	 * in A's loop, giving [B, C].
	 */
	public OpenpagesGroup[] listGroups(SecurityToken token, String groupName) {
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			if (StringUtils.isEmpty(groupName)) {
				throw new IllegalArgumentException("Missing group name");
			}
			//Get the group
			Group group = ss.getGroup(groupName);
			// Only group members matter here; user members are ignored.
			List members = group.getMembers();
			List groups = new ArrayList(11);
			Map<ActorId, Actor> groupsMap = new HashMap<ActorId, Actor>(13);

			//Add the initial group to the group Map of groups got so far.
			groupsMap.put(group.getActorId(), group);

			int nMembers = members.size();
			for (int j = 0; j < nMembers; j++) {
			    Actor actor = (Actor) members.get(j);
			    if (actor.isGroup()){
			    	// A group is marked visited before recursing, so a cycle back to it stops at
			    	// once instead of recursing without end.
			    	if (!groupsMap.containsKey(actor.getActorId())){
			    		groupsMap.put(actor.getActorId(), actor);

				    	OpenpagesGroup opgroup = new OpenpagesGroup();
				    	opgroup.setDescription(actor.getDescription());
				    	opgroup.setName(actor.getName());
				    	opgroup.setEmail(actor.getEmailAddress());
				    	opgroup.setId(actor.getActorId().getId());
				    	groups.add(opgroup);
				    	//Now go down the hierarchy
				    	listGroups(token, ss, groups, actor.getActorId(), groupsMap);
			    	}
			    }
			}
			return (OpenpagesGroup[])groups.toArray(new OpenpagesGroup[0]);
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}

	/**
	 * Same result as listGroups(token, groupName), which it simply calls.
	 */
	public OpenpagesGroup[] listGroups0(SecurityToken token, String groupName) {
		return listGroups(token, groupName);
	}

	/**
	 * Recursive helper that appends to the caller's groups list and visited map; it looks groups
	 * up by ActorId rather than by name, and its recursion depth equals the nesting depth.
	 * Exceptions propagate to the public caller's handler.
	 */
	private void listGroups(SecurityToken token, SecurityService ss, List groups, ActorId groupId, Map<ActorId, Actor> groupsMap)  throws Exception{
		//Get the group
		Group group = ss.getGroup(groupId);
		List members = group.getMembers();

		int nMembers = members.size();
		for (int j = 0; j < nMembers; j++) {
		    Actor actor = (Actor) members.get(j);
		    if (actor.isGroup()){
		    	if (!groupsMap.containsKey(actor.getActorId())){
		    		groupsMap.put(actor.getActorId(), actor);
			    	OpenpagesGroup opgroup = new OpenpagesGroup();
			    	opgroup.setDescription(actor.getDescription());
			    	opgroup.setName(actor.getName());
			    	opgroup.setEmail(actor.getEmailAddress());
			    	opgroup.setId(actor.getActorId().getId());
			    	groups.add(opgroup);
			    	//Now go down the hierarchy
			    	listGroups(token, ss, groups, actor.getActorId(), groupsMap);
		    	}
		    }
		}
		return;
	}

	/**
	 * Flat list of every active user with names, email, id and locale; the password and groups are
	 * not filled.
	 */
	public OpenpagesUser[] listUsers(SecurityToken token) {
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			List<User> users = ss.getActiveUserList();
			int nUsers = users.size();
			OpenpagesUser[] opUsers = new OpenpagesUser[nUsers];
			User user = null;
			OpenpagesUser opUser = null;
			for (int j = 0; j < nUsers; j++) {
				user = users.get(j);		
				opUser = new OpenpagesUser();
				OpenpagesLocale locale = getLocaleForUser(opsession, user.getLocaleId());
				opUser.setLocale(locale);
				// The array slot is set before the fields are filled, which is fine because the
				// slot and opUser are the same object.
				opUsers[j] = opUser;
				opUser.setFirst(user.getFirstName());
				opUser.setMiddle(user.getMiddleName());
				opUser.setLast(user.getLastName());
				opUser.setEmail(user.getEmailAddress());
				opUser.setUserName(user.getName());
				opUser.setId(user.getActorId().getId());
			}
			return opUsers;
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}

	/**
	 * Collects every user reachable through groupName and its nested groups, each user once.
	 * Example: G holds u1 and H, and H holds u1 and u2; u1 is added, H is expanded, u1 is skipped
	 * as already seen, and u2 is added, giving [u1, u2]. First, middle and last names are not
	 * filled, unlike listUsers(token).
	 */
	@SuppressWarnings("unchecked")
	public OpenpagesUser[] listUsers(SecurityToken token, String groupName) {
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			if (StringUtils.isEmpty(groupName)) {
				throw new IllegalArgumentException("Missing group name");
			}
			//Get the group
			Group group = ss.getGroup(groupName);
			List members = group.getMembers();
			List users = new ArrayList(11);
			OpenpagesUser opu = null;
			// Both maps are keyed by ActorId: usersMap removes duplicate users, and groupsMap,
			// seeded with the root, stops groups from being expanded twice or in a cycle.
			Map usersMap = new HashMap(13);
			Map groupsMap = new HashMap(13);
			groupsMap.put(group.getActorId(), group);
			int nMembers = members.size();
			for (int j = 0; j < nMembers; j++) {
			    Actor actor = (Actor) members.get(j);
			    if (actor.isUser()){
			    	if (!usersMap.containsKey(actor.getActorId())){
			    		usersMap.put(actor.getActorId(), actor);
				    	opu = new OpenpagesUser();
				    	opu.setEmail(actor.getEmailAddress());
				    	opu.setUserName(actor.getName());
				    	opu.setId(actor.getActorId().getId());
						OpenpagesLocale locale = getLocaleForUser(opsession, actor.getLocaleId());
						opu.setLocale(locale);
				    	users.add(opu);
			    	}
			    } else if (actor.isGroup()){
			    	if (!groupsMap.containsKey(actor.getActorId())){
			    		groupsMap.put(actor.getActorId(), actor);
			    		listUsers(token, opsession, ss, users, usersMap, actor.getActorId(), groupsMap);
			    	}
			    }
			}
			return (OpenpagesUser[]) users.toArray(new OpenpagesUser[0]);
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}

	public OpenpagesUser[] listUsers0(SecurityToken token, String groupName) {
		return listUsers(token, groupName);
	}

	/**
	 * Recursive helper sharing the users list and both visited maps with listUsers(token,
	 * groupName), applying the same user and subgroup rules one level down.
	 */
	@SuppressWarnings("unchecked")
	private void listUsers(SecurityToken token, OpenpagesSession opsession, SecurityService ss, List users, Map usersMap, ActorId groupId, Map groupsMap) throws Exception
	{
		//Get the group
		Group group = ss.getGroup(groupId);
		List members = group.getMembers();
		OpenpagesUser opu = null;
		int nMembers = members.size();
		for (int j = 0; j < nMembers; j++) {
		    Actor actor = (Actor) members.get(j);
		    if (actor.isUser()){
		    	if (!usersMap.containsKey(actor.getActorId())){
		    		usersMap.put(actor.getActorId(), actor);	    		
			    	opu = new OpenpagesUser();
			    	opu.setEmail(actor.getEmailAddress());
			    	opu.setUserName(actor.getName());
			    	opu.setId(actor.getActorId().getId());
					OpenpagesLocale locale = getLocaleForUser(opsession, actor.getLocaleId());
					opu.setLocale(locale);			    	
			    	users.add(opu);
		    	}
		    } else if (actor.isGroup()){
		    	if (!groupsMap.containsKey(actor.getActorId())){
		    		groupsMap.put(actor.getActorId(), actor);
		    		listUsers(token, opsession, ss, users, usersMap, actor.getActorId(), groupsMap);
		    	}
			}
		}                                                                                                               
		return;
	}

	/**
	 * Returns the full user profile plus the groups from user.getGroups(); those groups come
	 * without their own members or subgroups.
	 */
	public OpenpagesUser getUserByName(SecurityToken token, String userName) {
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			if (StringUtils.isEmpty(userName)) {
				throw new IllegalArgumentException("Missing user name");
			}
			//Get the user via its name
			User user = ss.getUser(userName);
			//fill the Openpages bean
			OpenpagesUser opUser = new OpenpagesUser();
			OpenpagesLocale locale = getLocaleForUser(opsession, user.getLocaleId());
			opUser.setLocale(locale);
			opUser.setFirst(user.getFirstName());
			opUser.setMiddle(user.getMiddleName());
			opUser.setLast(user.getLastName());
			opUser.setEmail(user.getEmailAddress());
			opUser.setUserName(user.getName());
			opUser.setId(user.getActorId().getId());
			//Please note that the password is NOT returned.
			//Check now what groups are the users in.
			List groups = user.getGroups();
			// The array is sized from the list, so a user with no groups gets an empty array, not
			// null.
			OpenpagesGroup[] opgroups = new OpenpagesGroup[groups.size()];
			int size = groups.size();
			for (int i = 0; i < size; i ++) {
				Actor group = (Actor) groups.get(i);			
				OpenpagesGroup opgroup = new OpenpagesGroup();
				opgroup.setDescription(group.getDescription());
				opgroup.setName(group.getName());
				opgroup.setEmail(group.getEmailAddress());
				opgroup.setId(group.getActorId().getId());	
				opgroups[i] = opgroup;
			}
			opUser.setGroupsMemberOf(opgroups);
			return opUser;
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}
	/**
	 * When the user has no LocaleId, the locale code comes from the admin globalization setting,
	 * with DEFAULT_LOCALE_CODE as the default passed to getEntryValue; otherwise the locale is
	 * found by id. The SDK locale is fully qualified because its simple name clashes with the
	 * imported web service OpenpagesLocale. The result carries the locale id, the ISO territory
	 * code as country and the ISO language code as language.
	 */
	private OpenpagesLocale getLocaleForUser(OpenpagesSession opsession, LocaleId localeId) throws Exception {
		I18NService i18nService = opsession.getI18NService();
		com.prilaro.sdk.i18n.OpenpagesLocale opLocale = null;
		if(localeId == null) {
			String localeCode = opsession.getAdminService().getEntryValue("/OpenPages/Platform/Globalization/Default Locale", DEFAULT_LOCALE_CODE);
	    	opLocale = i18nService.getLocale(localeCode);
		}
		else
			opLocale = i18nService.getLocale(localeId);
		OpenpagesLocale locale =  new OpenpagesLocale();								
		locale.setLocaleId(opLocale.getLocaleId().getId());
		locale.setCountry(opLocale.getIsoTerritoryCode());
		locale.setLanguage(opLocale.getIsoLanguageCode());		
		return locale;
	}
	/**
	 * Default argument given to getEntryValue for the globalization default locale setting.
	 */
	private static final String DEFAULT_LOCALE_CODE="en_US";

	/**
	 * The user is found by the bean's id; the username must be non-empty but is never applied, so
	 * a user cannot be renamed here. First, middle and last names, password and email are all
	 * overwritten from the bean.
	 */
	public void updateUser(SecurityToken token, OpenpagesUser opuser) {
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			if (StringUtils.isEmpty(opuser.getUserName())) {
				throw new IllegalArgumentException("Missing user name in user object");
			}

			//Get by id
			User user = ss.getUser(new ActorId(opuser.getId()));
			//We have to clone
			user = (User) user.clone();
			// The edits are made on the copy made from the fetched user, and that copy is what
			// updateUser receives.
			user.setFirstName(opuser.getFirst());
			user.setMiddleName(opuser.getMiddle());
			user.setLastName(opuser.getLast());
			user.setPassword(opuser.getPassword());
			user.setEmailAddress(opuser.getEmail());

			//Now update the user
			ss.updateUser(user);

			//Add the user to the specified groups
			OpenpagesGroup[] groups = opuser.getGroupsMemberOf();
			// Groups are only added: memberships missing from the bean are kept, and each group is
			// found by the bean's name, not its id; failures are skipped one by one.
			if (groups != null) {
				int count = groups.length;
				for (int i = 0; i < count; i++) {
					try {
						Group g = ss.getGroup(groups[i].getName());
						ss.addGroupMember(user.getActorId(), g.getActorId());
					} catch (Exception ex) {
						// we are really doing our best to add just the groups they want
						// so if some fail, ignore
					}
				}
			}
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}

	/**
	 * The group is found by id; the name must be non-empty but is not applied, so only description
	 * and email change.
	 */
	public void updateGroup(SecurityToken token, OpenpagesGroup opgroup) {
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			if (StringUtils.isEmpty(opgroup.getName())) {
				throw new IllegalArgumentException("Missing group name in group object");
			}
			Group group = ss.getGroup(new ActorId(opgroup.getId()));
			group = (Group) group.clone();
			group.setDescription(opgroup.getDescription());
			//do not allow name change.
			group.setEmailAddress(opgroup.getEmail());
			ss.updateGroup(group);
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}

	/**
	 * Users already disabled are skipped with no update call. There is no per-item try, so the
	 * first failing name ends the loop through the handler, while users disabled before it stay
	 * disabled.
	 */
	public void disableUsers(SecurityToken token, String[] userNames) {
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			for (int i = 0; i < userNames.length; i++) {
				String userName = userNames[i];
				User user = ss.getUser(userName);
				user = (User) user.clone();
				if (user.getIsEnabled()) {
					user.setIsEnabled(new Boolean(false));
					ss.updateUser(user);
				}
			}
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}

	/**
	 * Same as disableUsers for groups: already disabled groups are not updated, and the first
	 * failure stops the remaining names.
	 */
	public void disableGroups(SecurityToken token, String[] groupNames) {
		OPAppSession opsession = OpenpagesSessionAdapter.get(token).getOPAppSession();
		try {
			SecurityService ss = opsession.getSecurityService();
			for (int i = 0; i < groupNames.length; i++) {
				String groupName = groupNames[i];
				Group group = ss.getGroup(groupName);
				group = (Group) group.clone();
				if (group.getIsEnabled()) {
					group.setIsEnabled(new Boolean(false));
					ss.updateGroup(group);
				}
			}
		} catch (Exception e) {
			throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(opsession, 0, e);
		}
	}

}
