/*
 * Holds one user's identity, name parts, password, disabled flag, locale and group memberships as
 * plain fields with getters and setters, and is Serializable so it can travel through the web
 * service calls. IUserGroupAdminWebServices takes it in addUser and updateUser and returns it from
 * user lookups and listings.
 */
package com.prilaro.webservices.user;

import com.prilaro.webservices.common.OpenpagesLocale;

import java.io.Serializable;

/**
 * Transportable representation of an OpenPages user for the web services interface.
 *
 * It also contains an association to an array of groups that this
 * user belongs to.
 */
public class OpenpagesUser implements Serializable
{

	private String mEmail;

	private String mUserName;

	private String mFirst;

	private String mMiddle;

	private String mLast;

	/**
	 * A long id that stays 0 until set; addUser also returns a long.
	 */
	private long mId;

	/**
	 * Stored and serialized exactly as set; this class applies no transform.
	 */
	private String mPassword;

	private boolean mIsDisabled;

	/**
	 * Kept by reference, so the getter and setter share the same array with callers; the field is
	 * null until set.
	 */
	private OpenpagesGroup [] mGroupsMemberOf;

    private OpenpagesLocale mLocale;

    public String getEmail() {
		return mEmail;
	}
	public void setEmail(String email) {
		this.mEmail = email;
	}
	public String getFirst() {
		return mFirst;
	}
	public void setFirst(String first) {
		this.mFirst = first;
	}
	public OpenpagesGroup[] getGroupsMemberOf() {
		return mGroupsMemberOf;
	}
	public void setGroupsMemberOf(OpenpagesGroup[] groupsMemberOf) {
		this.mGroupsMemberOf = groupsMemberOf;
	}
	public long getId() {
		return mId;
	}
	public void setId(long id) {
		this.mId = id;
	}
	public String getLast() {
		return mLast;
	}
	public void setLast(String last) {
		this.mLast = last;
	}
	public String getUserName() {
		return mUserName;
	}
	/**
	 * The parameter is named loginName, but it sets the same field that getUserName returns.
	 */
	public void setUserName(String loginName) {
		this.mUserName = loginName;
	}
	public String getMiddle() {
		return mMiddle;
	}
	public void setMiddle(String middle) {
		this.mMiddle = middle;
	}

	public String getPassword() {
		return mPassword;
	}

	public void setPassword(String password) {
		mPassword = password;
	}

	/**
	 * Named with get rather than is, so bean introspection sees the property as isDisabled.
	 */
	public boolean getIsDisabled() {
		return mIsDisabled;
	}

	public void setIsDisabled(boolean isDisabled) {
		mIsDisabled = isDisabled;
	}
    public OpenpagesLocale getLocale()
    {
        return mLocale;
    }
    public void setLocale(OpenpagesLocale locale)
    {
        mLocale = locale;
    }
}
