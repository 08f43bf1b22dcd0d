package com.prilaro.webservices.user;

import java.io.Serializable;

/**
 * Transportable representation of an OpenPages group for the web services interface.
 *
 * It also contains the users and the groups that are members of this group.
 */
public class OpenpagesGroup implements Serializable
{

	private long mId;

	private String mName;

	private String mDescription;

	private String mEmail;

	private OpenpagesGroup [] mSubGroups;

	private OpenpagesUser [] mMembers;

	public long getId() {
		return mId;
	}
	public void setId(long id) {
		this.mId = id;
	}
	public String getName() {
		return mName;
	}
	public void setName(String name) {
		this.mName = name;
	}
	public String getDescription() {
		return mDescription;
	}
	public void setDescription(String description) {
		this.mDescription = description;
	}
	public String getEmail() {
		return mEmail;
	}
	public void setEmail(String email) {
		this.mEmail = email;
	}
	public OpenpagesGroup[] getSubGroups() {
		return mSubGroups;
	}
	public void setSubGroups(OpenpagesGroup[] subGroups) {
		this.mSubGroups = subGroups;
	}
	public OpenpagesUser[] getMembers() {
		return mMembers;
	}
	public void setMembers(OpenpagesUser[] members) {
		this.mMembers = members;
	}
}
