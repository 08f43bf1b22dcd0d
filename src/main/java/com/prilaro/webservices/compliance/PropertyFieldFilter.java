/*
 * Holds one property field together with six comparison flags that describe how a filter compares
 * against that field. The class only stores values: the flags default to false and are
 * independent, and nothing here stops several being set at once or checks them against the
 * property.
 */
package com.prilaro.webservices.compliance;

import com.prilaro.webservices.compliance.property.PropertyField;

public class PropertyFieldFilter
{
	private boolean mIsEqual;
	private boolean mIsGreaterThan;
	private boolean mIsLessThan;
	private boolean mIsGreaterEqual;
	private boolean mIsLessEqual;
	private boolean mIsNotEqual;
	/**
	 * Field the flags compare against; null until setProperty is called.
	 */
	private PropertyField mProperty;
	
	public PropertyField getProperty() { return mProperty; }
	public void setProperty(PropertyField property) { this.mProperty = property; }
	
	public boolean getIsEqual() { return mIsEqual; }
	public void setIsEqual(boolean isEqual) { mIsEqual = isEqual; }
	
	public boolean getIsGreaterEqual() { return mIsGreaterEqual; }
	public void setIsGreaterEqual(boolean isGreaterEqual) { mIsGreaterEqual = isGreaterEqual; }
	
	public boolean getIsGreaterThan() { return mIsGreaterThan; }
	public void setIsGreaterThan(boolean isGreaterThan) { mIsGreaterThan = isGreaterThan; }
	
	public boolean getIsLessEqual() { return mIsLessEqual; }
	public void setIsLessEqual(boolean isLessEqual) { mIsLessEqual = isLessEqual; }
	
	public boolean getIsLessThan() { return mIsLessThan; }
	public void setIsLessThan(boolean isLessThan) { mIsLessThan = isLessThan; }
	
	public boolean getIsNotEqual() { return mIsNotEqual; }
	public void setIsNotEqual(boolean isNotEqual) { mIsNotEqual = isNotEqual; }
}
