/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a group; the security service fills in its members.
 */
package com.prilaro.sdk.security;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {

    List<Actor> mMembers = new ArrayList<Actor>();

    public List getMembers() {
        return mMembers;
    }
}
