package com.prilaro.webservices.metadata;

import java.io.Serializable;

/**
 *
 * This class holds all the details of a Meta data.
 * When we pass the data from openpages to client, this is the data structure which
 * holds all the details fetched from OpenPages including list of its Property Field meta definitions.
 * 
 */
public class MetaDataDetails implements Serializable{
	
	private String mName;         // Meta Data Name
	private String mType;         // Meta Data Object Type
	private String mDescription;  // Meta DATA Description
	private long mId;             // Meta Data ID
	
	private PropertyFieldMetaData[] mPropertyFieldDefinitions; //List of Property Field Definitions.

	/**
	 * Get  Description of the Meta Data.
	 * @return mDescription
	 */
	public String getDescription() {
		return mDescription;
	}
	/**
	 * Set Description of the Meta Data.
	 * @param description
	 */
	public void setDescription(String description) {
		this.mDescription = description;
	}
	
	/**
	 * Get  ID of the Meta Data.
	 * @return mId
	 */
	public long getId() {
		return mId;
	}
	
	/**
	 * Set  ID of the Meta Data.
	 * @param id
	 */
	public void setId(long id) {
		this.mId = id;
	}
	
	/**
	 * Get  Name of the Meta Data.
	 * @return mName
	 */
	public String getName() {
		return mName;
	}
	
	/**
	 * Set  Name of the Meta Data.
	 * @param name
	 */
	public void setName(String name) {
		this.mName = name;
	}
	
	/**
	 * Get  List of all the Property Field Definitions of the Meta Data in the form of array.
	 * @return mPropertyFieldDefinitions
	 */
	public PropertyFieldMetaData[] getPropertyFieldDefinitions() {
		return mPropertyFieldDefinitions;
	}

	/**
	 * Set  List of all the Property Field Definitions of the Meta Data in the form of array.
	 * @param properties
	 */
	public void setPropertyFieldDefinitions(
			PropertyFieldMetaData[] properties) {
		this.mPropertyFieldDefinitions = properties;
	}
	/**
	 * Get  Object Type of the Meta Data
	 * @return mType
	 */
	public String getType() {
		return mType;
	}

	/**
	 * Set  Object Type of the Meta Data
	 *  @param type
	 */
	public void setType(String type) {
		this.mType = type;
	}
	
	/**
	 * Return the Meta Data details including its Property Field Definitions.
	 */
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("\n--------Meta Data Details--------");
		s.append("\nClass name: " + this.getClass().getName());
		s.append("\nName: " + this.getName());
		s.append("\nDescription: " + this.getDescription());
		s.append("\nID: " + this.getId());
		s.append("\nType: " + this.getType());
		
		if (mPropertyFieldDefinitions != null)
		{
			for (int i=0; i < mPropertyFieldDefinitions.length; i++) {
				s.append(mPropertyFieldDefinitions[i].toString());
			}
		}
		
		return s.toString();
	}
}
