package com.prilaro.webservices.compliance.vo;

import java.util.Calendar;

/**
 * 
 * Base Class of Compliance Object which contains system property of compliance objects. <br>
 * Note: Example of this object is ApplicationDetails.
 *
 */
public class BaseComplianceObject {

	private String mName;
	private long mId;
	private long mParentId;
	private boolean mIsCheckedOut;
	private boolean mIsLocked;
	private String mFullPath;
	private String mPathRelativeToParent;
	private String mDescription;
	private Calendar mCreationDate;
	private Calendar mModifiedDate;
	private String mCreator;
	private String mModifier;
	private long mObjectTypeId;
	private String mObjectTypeName;

	/**
	 * Gets Description property of object
	 * @return Description of the object
	 */
	public String getDescription() {
		return mDescription;
	}

	/**
	 * Sets Description property of object
	 * @param description
	 */
	public void setDescription(String description) {
		this.mDescription = description;
	}

	/**
	 * Gets Id of the object
	 * @return Id of the object
	 */
	public long getId() {
		return mId;
	}

	/**
	 * Sets Id of the object
	 * @param id
	 */
	public void setId(long id) {
		this.mId = id;
	}

	/**
	 * Gets Name of the object
	 * @return Name of the object
	 */
	public String getName() {
		return mName;
	}

	/**
	 * Sets Name of the object
	 * @param name
	 */
	public void setName(String name) {
		this.mName = name;
	}

	/**
	 * Gets parent Id of object
	 * @return parent Id of the object
	 */
	public long getParentId() {
		return mParentId;
	}

	/**
	 * Sets ParentId of the object
	 * @param parentId
	 */
	public void setParentId(long parentId) {
		this.mParentId = parentId;
	}

	/**
	 * Gets creator property of the object
	 * @return creator of the object
	 */
	public String getCreator() {
		return mCreator;
	}

	/**
	 * Sets creator property of the object
	 * @param creator
	 */
	public void setCreator(String creator) {
		this.mCreator = creator;
	}

	/**
	 * Gets Modifier of the object
	 * @return Modifier of the object
	 */
	public String getModifier() {
		return mModifier;
	}

	/**
	 * Sets Modifier of the object
	 * @param modifier
	 */
	public void setModifier(String modifier) {
		this.mModifier = modifier;
	}

	/**
	 * Returns Full path of the object
	 * 
	 * @return Full path of the object
	 */
	public String getFullPath() {
		return mFullPath;
	}

	/**
	 * Sets Full path of the object
	 * 
	 * @param fullPath
	 */
	public void setFullPath(String fullPath) {
		this.mFullPath = fullPath;
	}

	/**
	 * Returns Path relative to parent of the object
	 * 
	 * @return Path Relative to parent of the object
	 */
	public String getPathRelativeToParent() {
		return mPathRelativeToParent;
	}

	/**
	 * Sets Path relative to parent of the object
	 * @param pathRelativeToParent
	 */
	public void setPathRelativeToParent(String pathRelativeToParent) {
		this.mPathRelativeToParent = pathRelativeToParent;
	}

	/**
	 * sets value of checked out property of the object
	 * @param isCheckedOut
	 */
	public void setIsCheckedOut(boolean isCheckedOut) {
		this.mIsCheckedOut = isCheckedOut;
	}

	/**
	 * sets value of locked property of object
	 * @param isLocked
	 */
	public void setIsLocked(boolean isLocked) {
		this.mIsLocked = isLocked;
	}

	/**
	 * Returns Object type Id of the object 
	 * @return Object type Id of the object
	 */
	public long getObjectTypeId() {
		return mObjectTypeId;
	}

	/**
	 * Sets Object type Id of the object 
	 * @param objectTypeId
	 */
	public void setObjectTypeId(long objectTypeId) {
		this.mObjectTypeId = objectTypeId;
	}

	/**
	 * Returns Object type name of the object
	 * @return Object type name of the object
	 */
	public String getObjectTypeName() {
		return mObjectTypeName;
	}

	/**
	 * sets object type name of the object
	 * @param objectTypeName
	 */
	public void setObjectTypeName(String objectTypeName) {
		this.mObjectTypeName = objectTypeName;
	}

	/**
	 * Returns Creation date of the object
	 * @return Creation date of the object
	 */
	public Calendar getCreationDate() {
		return mCreationDate;
	}

	/**
	 * sets Creation date of the object
	 * @param creationDate
	 */
	public void setCreationDate(Calendar creationDate) {
		this.mCreationDate = creationDate;
	}

	/**
	 * Returns modified date of the object
	 * @return Modified date of the object
	 */
	public Calendar getModifiedDate() {
		return mModifiedDate;
	}

	/**
	 * sets Modified date of the object
	 * @param modifiedDate
	 */
	public void setModifiedDate(Calendar modifiedDate) {
		this.mModifiedDate = modifiedDate;
	}

	/**
	 * Gets checked out property of the object
	 * @return the is checkedOut status of the object
	 */
	public boolean getIsCheckedOut() {
		return mIsCheckedOut;
	}

	/**
	 * gets locked property of the object
	 * @return the locked status of the object
	 */
	public boolean getIsLocked() {
		return mIsLocked;
	}
	
	/**
	 * gets String form of the object
	 * @return String form of the object
	 */
    public String toString(){
        StringBuffer s = new StringBuffer();
        s.append("\n--------Compliance Object:: [" + mObjectTypeName + "] Details--------");
        s.append("\nClass name: " + getClass().getName());
        if(mObjectTypeName != null) {
            s.append("\nObject Type Id :" + mObjectTypeId);
            s.append("\nObject Type Name :" + mObjectTypeName);
            s.append("\nID: " + getId());
            s.append("\nName: " + getName());
            s.append("\nDescription: " + getDescription());
            s.append("\nModifier: " + getModifier());
            if(getModifiedDate() != null) {
                s.append("\nModified Date: " + getModifiedDate().getTime().toString());
            }
            s.append("\nIsChecked Out: " + getIsCheckedOut());
            s.append("\nIs Locked: " + getIsLocked());
            s.append("\nParent ID: " + getParentId());
            s.append("\nCreator ID: " + getCreator());
            if(getCreationDate() != null) {
                s.append("\nCreation date: " + getCreationDate().getTime().toString());
            }
            s.append("\nFull Path: " + getFullPath());
            s.append("\nPath Relative To Parent: " + getPathRelativeToParent());
            
        }
        s.append("\n--------END--------\n");
        return s.toString();
    }
    
    /**
     * return compliance Array in a String form
     * 
     * @param obj
     * @param s
     */
    public static void ArrayToString(Object[] obj, StringBuffer s) {
        if(obj != null) {
            for(int i = 0; i< obj.length; i++) {
                if(obj[i] != null) {
                    s.append(obj[i].toString());
                }
            }   
        }
    }
}
