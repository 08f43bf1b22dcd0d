/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a user; the security service fills in its groups.
 */
package com.prilaro.sdk.security;

import java.util.ArrayList;
import java.util.List;

public class User extends Actor {

    private String mFirstName;
    private String mMiddleName;
    private String mLastName;
    String mPassword;
    boolean mIsChangePasswordRequired;
    List<Actor> mGroups = new ArrayList<Actor>();

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public void setMiddleName(String middleName) {
        mMiddleName = middleName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public boolean getIsChangePasswordRequired() {
        return mIsChangePasswordRequired;
    }

    public List getGroups() {
        return mGroups;
    }
}
