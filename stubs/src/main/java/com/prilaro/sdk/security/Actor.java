/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a user or a group.
 */
package com.prilaro.sdk.security;

import com.prilaro.sdk.i18n.LocaleId;

public abstract class Actor implements Cloneable {

    ActorId mActorId;
    private String mName;
    private String mDescription;
    private String mEmailAddress;
    LocaleId mLocaleId;
    private Boolean mIsEnabled = Boolean.TRUE;

    public ActorId getActorId() {
        return mActorId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        mEmailAddress = emailAddress;
    }

    public LocaleId getLocaleId() {
        return mLocaleId;
    }

    public Boolean getIsEnabled() {
        return mIsEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        mIsEnabled = isEnabled;
    }

    public boolean isUser() {
        return this instanceof User;
    }

    public boolean isGroup() {
        return this instanceof Group;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
