/*
 * Tests user and group administration end to end: each test creates actors with unique names under
 * the administrator token, acts on them, and reads them back with getUserByName or getGroupByName.
 * It compares sorted name lists, so the order the service returns does not matter. It relies on
 * actors the platform already holds, such as rsmith, jdupont, formeruser, Auditors and
 * ComplianceOfficers, and on logins through the security service to show that passwords and
 * disabling took effect.
 */
package com.prilaro.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.prilaro.webservices.common.OpenpagesWebServicesException;
import com.prilaro.webservices.security.internal.SecurityWebServicesSupport;
import com.prilaro.webservices.user.OpenpagesGroup;
import com.prilaro.webservices.user.OpenpagesUser;
import com.prilaro.webservices.user.internal.UserGroupAdminWebServicesSupport;
import com.prilaro.webservices.user.internal.UserGroupAdminWebServicesSupport_SEI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class UserGroupAdminTest extends ServiceTestSupport {

    /**
     * One service object is seen two ways: mAdmin through the SEI interface for the tests, and
     * mSupport as the class inside the refusal lambdas.
     */
    private final UserGroupAdminWebServicesSupport mSupport = new UserGroupAdminWebServicesSupport();
    private final UserGroupAdminWebServicesSupport_SEI mAdmin = mSupport;

    private static OpenpagesUser user(String name) {
        OpenpagesUser user = new OpenpagesUser();
        user.setUserName(name);
        user.setFirst("First");
        user.setLast("Last");
        user.setEmail(name + "@example.com");
        // Every user built here gets this password, which the tests then log in with.
        user.setPassword("Secret1");
        return user;
    }

    private static OpenpagesGroup group(String name) {
        OpenpagesGroup group = new OpenpagesGroup();
        group.setName(name);
        group.setDescription("Group " + name);
        group.setEmail(name + "@example.com");
        return group;
    }

    /**
     * Anything that is not an OpenpagesUser is cast to OpenpagesGroup, so any other type throws
     * ClassCastException; sorting makes the toString checks independent of the service's order.
     */
    private static List<String> names(Object[] actors) {
        List<String> names = new ArrayList<String>();
        for (Object actor : actors) {
            names.add(actor instanceof OpenpagesUser ? ((OpenpagesUser) actor).getUserName() : ((OpenpagesGroup) actor).getName());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void addedUserLogsInAndJoinsTheNamedGroups() throws Exception {
        String name = unique("ann");
        // NoSuchGroup does not exist; the add is expected to succeed anyway and to join only
        // Auditors.
        long id = mAdmin.addUser(mToken, user(name), new String[] { "Auditors", "NoSuchGroup" });
        assertTrue(id > 0);
        assertTrue(new SecurityWebServicesSupport().login(name, "Secret1").getSecurityToken().length() > 0);
        assertEquals("[Auditors]", names(mAdmin.getUserByName(mToken, name).getGroupsMemberOf()).toString());
    }

    @Test
    public void addedGroupHasAnId() throws Exception {
        String name = unique("Team");
        long id = mAdmin.addGroup(mToken, group(name));
        assertEquals(id, mAdmin.getGroupByName(mToken, name).getId());
    }

    @Test
    public void membershipIsAddedRemovedAndCleared() throws Exception {
        String team = unique("Team");
        String sub = unique("Sub");
        String bob = unique("bob");
        mAdmin.addGroup(mToken, group(team));
        mAdmin.addGroup(mToken, group(sub));
        mAdmin.addUser(mToken, user(bob), null);

        // nobody is an unknown user and is expected to be skipped, not to fail the call.
        mAdmin.addUsersToGroup(mToken, new String[] { bob, "rsmith", "nobody" }, team);
        mAdmin.addGroupsToGroup(mToken, new String[] { sub }, team);
        OpenpagesGroup read = mAdmin.getGroupByName(mToken, team);
        // The unique bob name starts with b, so it sorts before rsmith, giving for example
        // [bob12345-3, rsmith].
        assertEquals("[" + bob + ", rsmith]", names(read.getMembers()).toString());
        assertEquals("[" + sub + "]", names(read.getSubGroups()).toString());

        mAdmin.removeUsersFromGroup(mToken, new String[] { bob }, team);
        mAdmin.removeGroupsFromGroup(mToken, new String[] { sub }, team);
        read = mAdmin.getGroupByName(mToken, team);
        assertEquals("[rsmith]", names(read.getMembers()).toString());
        // Sub-groups come back as an empty array, not null, or length would throw.
        assertEquals(0, read.getSubGroups().length);

        // Putting the sub-group back means clearing is checked on members and sub-groups together.
        mAdmin.addGroupsToGroup(mToken, new String[] { sub }, team);
        mAdmin.clearGroupMembers(mToken, team);
        read = mAdmin.getGroupByName(mToken, team);
        assertEquals(0, read.getMembers().length + read.getSubGroups().length);
    }

    @Test
    public void groupByNameShowsMembersWithLocaleAndSubGroups() throws Exception {
        // Reads a group the platform already holds, with jdupont as its member and Auditors as its
        // sub-group.
        OpenpagesGroup read = mAdmin.getGroupByName(mToken, "ComplianceOfficers");
        assertEquals("Compliance officers", read.getDescription());
        assertEquals("compliance@example.com", read.getEmail());
        assertEquals("[jdupont]", names(read.getMembers()).toString());
        assertEquals("fr", read.getMembers()[0].getLocale().getLanguage());
        assertEquals("FR", read.getMembers()[0].getLocale().getCountry());
        assertEquals("[Auditors]", names(read.getSubGroups()).toString());
    }

    @Test
    public void groupsBelowAGroupAreListedOnceEach() throws Exception {
        String top = unique("Top");
        String left = unique("Left");
        String right = unique("Right");
        String shared = unique("Shared");
        String carl = unique("carl");
        for (String name : new String[] { top, left, right, shared }) {
            mAdmin.addGroup(mToken, group(name));
        }
        mAdmin.addUser(mToken, user(carl), new String[] { shared });
        mAdmin.addUsersToGroup(mToken, new String[] { "rsmith" }, left);
        // Top holds left and right, and both of them hold shared, so shared is reachable from top
        // by two paths.
        mAdmin.addGroupsToGroup(mToken, new String[] { left, right }, top);
        mAdmin.addGroupsToGroup(mToken, new String[] { shared }, left);
        mAdmin.addGroupsToGroup(mToken, new String[] { shared }, right);

        List<String> groups = names(mAdmin.listGroups0(mToken, top));
        // The three are left, right and shared, with shared counted once though it is reached
        // twice.
        assertEquals(3, groups.size());
        assertTrue(groups.containsAll(java.util.Arrays.asList(left, right, shared)));
        List<String> users = names(mAdmin.listUsers0(mToken, top));
        // rsmith comes through left and carl through shared, each listed once, though carl is
        // reachable by both paths.
        assertEquals(2, users.size());
        assertTrue(users.contains(carl) && users.contains("rsmith"));
    }

    @Test
    public void enabledUsersAndGroupsAreListedAndDisabledOnesDropOut() throws Exception {
        String dora = unique("dora");
        String crew = unique("Crew");
        mAdmin.addUser(mToken, user(dora), null);
        mAdmin.addGroup(mToken, group(crew));
        assertTrue(names(mAdmin.listUsers(mToken)).contains(dora));
        // formeruser exists but is disabled, so it must not be listed.
        assertFalse(names(mAdmin.listUsers(mToken)).contains("formeruser"));
        assertTrue(names(mAdmin.listGroups(mToken)).contains(crew));

        mAdmin.disableUsers(mToken, new String[] { dora });
        mAdmin.disableGroups(mToken, new String[] { crew });
        assertFalse(names(mAdmin.listUsers(mToken)).contains(dora));
        assertFalse(names(mAdmin.listGroups(mToken)).contains(crew));
        try {
            new SecurityWebServicesSupport().login(dora, "Secret1");
            fail("a disabled user logged in");
        } catch (OpenpagesWebServicesException expected) {
        }
    }

    @Test
    public void userByNameWithOwnOrDefaultLocaleAndNoPassword() throws Exception {
        OpenpagesUser own = mAdmin.getUserByName(mToken, "jdupont");
        assertEquals("Jeanne", own.getFirst());
        assertEquals("Dupont", own.getLast());
        assertEquals("jdupont@example.com", own.getEmail());
        // jdupont has locale id 2 of its own; rsmith below must get the default en_US.
        assertEquals(2, own.getLocale().getLocaleId());
        assertEquals("[ComplianceOfficers]", names(own.getGroupsMemberOf()).toString());
        assertNull(own.getPassword());

        OpenpagesUser byDefault = mAdmin.getUserByName(mToken, "rsmith");
        assertEquals("en", byDefault.getLocale().getLanguage());
        assertEquals("US", byDefault.getLocale().getCountry());
    }

    @Test
    public void updateUserAndGroup() throws Exception {
        String erin = unique("erin");
        String club = unique("Club");
        mAdmin.addUser(mToken, user(erin), null);
        mAdmin.addGroup(mToken, group(club));

        // Starting from the user as read means unchanged fields are sent back with their stored
        // values.
        OpenpagesUser update = mAdmin.getUserByName(mToken, erin);
        update.setFirst("Erin");
        update.setMiddle("M");
        update.setEmail("erin@example.org");
        update.setPassword("Changed1");
        update.setGroupsMemberOf(new OpenpagesGroup[] { group(club) });
        mAdmin.updateUser(mToken, update);
        OpenpagesUser read = mAdmin.getUserByName(mToken, erin);
        assertEquals("Erin", read.getFirst());
        assertEquals("M", read.getMiddle());
        assertEquals("erin@example.org", read.getEmail());
        assertEquals("[" + club + "]", names(read.getGroupsMemberOf()).toString());
        // The new password must work; a refused login throws and fails the test.
        new SecurityWebServicesSupport().login(erin, "Changed1");

        OpenpagesGroup group = mAdmin.getGroupByName(mToken, club);
        // The new name is sent, but the group is read back below under its old name, so the test
        // passes only if updateGroup keeps the name while it changes description and email.
        group.setName("Renamed");
        group.setDescription("New description");
        group.setEmail("club@example.org");
        mAdmin.updateGroup(mToken, group);
        OpenpagesGroup readGroup = mAdmin.getGroupByName(mToken, club);
        assertEquals("New description", readGroup.getDescription());
        assertEquals("club@example.org", readGroup.getEmail());
    }

    @Test
    public void missingNamesUnknownAndDuplicateActorsAreRefused() throws Exception {
        final String taken = unique("taken");
        mAdmin.addUser(mToken, user(taken), null);
        // Twelve calls: null or empty names for users, groups and listings, an unknown user and an
        // unknown group, and a duplicate user and group, each on the administrator token; the cast
        // selects the String overload for the null.
        Runnable[] refused = {
            () -> mSupport.addUser(mToken, user(null), null),
            () -> mSupport.updateUser(mToken, user("")),
            () -> mSupport.getUserByName(mToken, null),
            () -> mSupport.addGroup(mToken, group("")),
            () -> mSupport.getGroupByName(mToken, null),
            () -> mSupport.listGroups(mToken, ""),
            () -> mSupport.listUsers(mToken, (String) null),
            () -> mSupport.getUserByName(mToken, "nobody"),
            () -> mSupport.getGroupByName(mToken, "NoSuchGroup"),
            () -> mSupport.disableUsers(mToken, new String[] { "nobody" }),
            () -> mSupport.addUser(mToken, user(taken), null),
            () -> mSupport.addGroup(mToken, group("Auditors")),
        };
        // Each call is run in turn; one that succeeds fails the test with its index, such as 10
        // for the duplicate user.
        assertRefused(refused);
    }
}
