/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the users and groups, kept in memory and shared by
 * every session, seeded from platform/security.txt; it also checks the passwords at log in.
 */
package com.prilaro.sdk.security;

import com.prilaro.aurora.common.AuroraEnv;
import com.prilaro.sdk.OpenpagesLoginException;
import com.prilaro.sdk.admin.ErrorMessageCache;
import com.prilaro.sdk.common.OpenpagesException;
import com.prilaro.sdk.i18n.I18NService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SecurityService {

    private static final Map<ActorId, Actor> sActors = new LinkedHashMap<ActorId, Actor>();
    /** The id of a group to the ids of its members. */
    private static final Map<ActorId, List<ActorId>> sMembers = new LinkedHashMap<ActorId, List<ActorId>>();
    private static long sNextId = 1;

    static {
        SecurityService service = new SecurityService();
        try {
            for (String[] record : AuroraEnv.readData("platform/security.txt")) {
                if (record[0].equals("user")) {
                    User user = new User();
                    user.setName(record[1]);
                    user.setPassword(record[2]);
                    user.setFirstName(record[3]);
                    user.setLastName(record[4]);
                    user.setEmailAddress(record[5]);
                    if (record[6].length() > 0) {
                        user.mLocaleId = new I18NService().getLocale(record[6]).getLocaleId();
                    }
                    user.setIsEnabled(!record[7].contains("d"));
                    user.mIsChangePasswordRequired = record[7].contains("p");
                    service.createUser(user);
                } else if (record[0].equals("group")) {
                    Group group = new Group();
                    group.setName(record[1]);
                    group.setDescription(record[2]);
                    group.setEmailAddress(record[3]);
                    service.createGroup(group);
                } else if (record[0].equals("member")) {
                    service.addGroupMember(find(record[2]).getActorId(), find(record[1]).getActorId());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("platform/security.txt can't be read", e);
        }
    }

    /** The user with that name and password, enabled; else the log in is refused. */
    public static User authenticate(String userName, String password) throws OpenpagesLoginException {
        Actor actor = find(userName);
        if (!(actor instanceof User) || password == null || !password.equals(((User) actor).mPassword)) {
            throw new OpenpagesLoginException(userName, ErrorMessageCache.getMessage(-5001), null, null);
        }
        if (!actor.getIsEnabled()) {
            throw new OpenpagesLoginException(userName, ErrorMessageCache.getMessage(-5002).format(new Object[] { userName }), null, null);
        }
        return (User) actor;
    }

    private static synchronized Actor find(String name) {
        for (Actor actor : sActors.values()) {
            if (actor.getName().equals(name)) {
                return actor;
            }
        }
        return null;
    }

    private synchronized Actor create(Actor actor) throws OpenpagesException {
        if (actor.getName() == null || find(actor.getName()) != null) {
            throw new OpenpagesException(-6001, actor.getName());
        }
        Actor stored = (Actor) actor.clone();
        stored.mActorId = new ActorId(sNextId++);
        sActors.put(stored.mActorId, stored);
        if (stored instanceof Group) {
            sMembers.put(stored.mActorId, new ArrayList<ActorId>());
        }
        return copy(stored);
    }

    public User createUser(User user) throws OpenpagesException {
        return (User) create(user);
    }

    public Group createGroup(Group group) throws OpenpagesException {
        return (Group) create(group);
    }

    /** A copy of the actor, with a group's members or a user's groups filled in. */
    private static synchronized Actor copy(Actor actor) {
        Actor copy = (Actor) actor.clone();
        if (copy instanceof Group) {
            ((Group) copy).mMembers = new ArrayList<Actor>();
            for (ActorId memberId : sMembers.get(actor.mActorId)) {
                ((Group) copy).mMembers.add((Actor) sActors.get(memberId).clone());
            }
        } else {
            ((User) copy).mGroups = new ArrayList<Actor>();
            for (Map.Entry<ActorId, List<ActorId>> group : sMembers.entrySet()) {
                if (group.getValue().contains(actor.mActorId)) {
                    ((User) copy).mGroups.add((Actor) sActors.get(group.getKey()).clone());
                }
            }
        }
        return copy;
    }

    private static synchronized Actor get(Object nameOrId, Class<? extends Actor> actorClass) throws OpenpagesException {
        Actor actor = nameOrId instanceof ActorId ? sActors.get(nameOrId) : find((String) nameOrId);
        if (!actorClass.isInstance(actor)) {
            throw new OpenpagesException(-6002, nameOrId);
        }
        return copy(actor);
    }

    public User getUser(String name) throws OpenpagesException {
        return (User) get(name, User.class);
    }

    public User getUser(ActorId actorId) throws OpenpagesException {
        return (User) get(actorId, User.class);
    }

    public Group getGroup(String name) throws OpenpagesException {
        return (Group) get(name, Group.class);
    }

    public Group getGroup(ActorId actorId) throws OpenpagesException {
        return (Group) get(actorId, Group.class);
    }

    public synchronized void addGroupMember(ActorId memberId, ActorId groupId) throws OpenpagesException {
        get(memberId, Actor.class);
        List<ActorId> members = sMembers.get(get(groupId, Group.class).mActorId);
        if (!members.contains(memberId)) {
            members.add(memberId);
        }
    }

    public synchronized void removeGroupMember(ActorId memberId, ActorId groupId) throws OpenpagesException {
        sMembers.get(get(groupId, Group.class).mActorId).remove(memberId);
    }

    private static synchronized List list(Class<? extends Actor> actorClass) {
        List<Actor> actors = new ArrayList<Actor>();
        for (Actor actor : sActors.values()) {
            if (actorClass.isInstance(actor) && actor.getIsEnabled()) {
                actors.add(copy(actor));
            }
        }
        return actors;
    }

    public List<Group> getActiveGroupList() {
        return list(Group.class);
    }

    public List<User> getActiveUserList() {
        return list(User.class);
    }

    /** Stores the user's names, e-mail, description, enabled flag and, when given, password. */
    public synchronized void updateUser(User user) throws OpenpagesException {
        User stored = (User) sActors.get(get(user.getActorId(), User.class).mActorId);
        String password = user.mPassword == null ? stored.mPassword : user.mPassword;
        User update = (User) user.clone();
        update.setName(stored.getName());
        update.mPassword = password;
        update.mLocaleId = stored.mLocaleId;
        update.mIsChangePasswordRequired = stored.mIsChangePasswordRequired;
        sActors.put(stored.mActorId, update);
    }

    /** Stores the group's description, e-mail and enabled flag. */
    public synchronized void updateGroup(Group group) throws OpenpagesException {
        Group stored = (Group) sActors.get(get(group.getActorId(), Group.class).mActorId);
        Group update = (Group) group.clone();
        update.setName(stored.getName());
        sActors.put(stored.mActorId, update);
    }
}
