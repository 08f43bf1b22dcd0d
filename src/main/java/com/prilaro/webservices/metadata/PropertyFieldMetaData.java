package com.prilaro.webservices.metadata;

import com.prilaro.webservices.compliance.property.PropertyField;

import java.io.Serializable;

/**
 *
 * This Class holds the details of a single Property Field
 * and this is the data structure which holds the information
 * of a single Property Field Meta Data retrieved from the openpages.
 */
public class PropertyFieldMetaData implements Serializable {
	
	/**
	 * This is a plain serializable holder with no validation: any field may be null or unset, and
	 * setters store values as given.
	 */
	private String mName;         // Name of the Property Field
	private boolean mIsRequired;  // Flag to specify if value required or not
	/**
	 * The getter is named getIsMultiValuled, so bean introspection reports the property
	 * "isMultiValuled", spelling included.
	 */
	private boolean mIsMultiValuled; // Flag to indicate if the property supports multiple values
	private String mDescription;  // Property Field Description
	private PropertyField mPropertyField; // Property Field object is set here.
	/**
	 * The type is a raw int passed through unchanged; this class assigns it no meaning.
	 */
	private int mType; // Property Field type
	private String mDisplay;      // Meta Data Display

	/**
	 * Get  Description of the Property Field
	 * @return mDescription
	 */
	public String getDescription() {
		return mDescription;
	}
	
	/**
	 * Set Description of the Property Field
	 */
	public void setDescription(String description) {
		this.mDescription = description;
	}
	
	/**
	 * Get Multi Value flag of the Property Field.Is it Multi Valued?
	 * @return mIsMultiValuled
	 */
	public boolean getIsMultiValuled() {
		return mIsMultiValuled;
	}
	
	/**
	 * Set Multi Value flag of the Property Field.Is it Multi Valued?
	 */
	public void setIsMultiValuled(boolean isMultiValuled) {
		this.mIsMultiValuled = isMultiValuled;
	}
	
	/**
	 * Get required flag of the Property Field.Is it Required?
	 * @return mIsRequired
	 */
	public boolean getIsRequired() {
		return mIsRequired;
	}
	
	/**
	 * Set required flag of the Property Field.
	 */
	public void setIsRequired(boolean isRequired) {
		this.mIsRequired = isRequired;
	}
	
	/**
	 * Get Property Field Type.
	 * @return mType
	 */
	public int getType() {
		return mType;
	}
	
	/**
	 * Set Property Field type.
	 */
	public void setType(int type) {
		this.mType = type;
	}	
	
	/**
	 * Get Property Field Name
	 * @return mName
	 */
	public String getName() {
		return mName;
	}
	
	/**
	 * Set Property Field Name.
	 * @param name
	 */
	public void setName(String name) {
		this.mName = name;
	}

	/**
	 * Get Property Field Object.
	 * @return PropertyField object for this propertyField meta data.
	 */
	public PropertyField getPropertyField() {
		return mPropertyField;
	}

	/**
	 * Set Property Field Object.
	 * @param property PropertyField object for this propertyField meta data.
	 */
	public void setPropertyField(
			PropertyField property) {
		this.mPropertyField = property;
	}
	
	/**
	 * Get display value.
	 * @return mDisplay
	 */
	public String getMDisplay() {
		// The accessor keeps the "M" prefix, so bean tools see the property "MDisplay", not
		// "display".
		return mDisplay;
	}
	
	/**
	 * Set display value
	 * @param display
	 */
	public void setMDisplay(String display) {
		this.mDisplay = display;
	}


	/**
	 *  Return the Property Field Meta Data details.For debug purposes, this is useful
	 */
	public String toString() {
		// The display value is not included in this output.
		StringBuffer s = new StringBuffer();
		s.append("\n--------Property Field Meta data--------");
		s.append("\nClass name: " + this.getClass().getName());
		s.append("\nName: " + this.getName());
		s.append("\nDescription: " + this.getDescription());
		// The guard lets a holder without a PropertyField print "null" instead of throwing.
		s.append("\n Property Value:" + (mPropertyField == null ? null : mPropertyField.getValue()));
		s.append("\nis Multi Valued: " + this.getIsMultiValuled());
		s.append("\nis Required: " + this.getIsRequired());
		s.append("\nType: " + this.getType());
		return s.toString();
	}
}
