/*
 * Holds one filter condition: a ComplianceObject, AND/OR flags and an array of PropertyFieldFilter
 * entries, reached through SelectionFilters.getFilter.
 */
package com.prilaro.webservices.compliance;

import com.prilaro.webservices.compliance.vo.ComplianceObject;

public class SelectionFilter
{
	ComplianceObject mComplianceObject;
	/**
	 * mIsAnd and mIsOr are stored independently, so both may be true or both false. The fields are
	 * package-private and can be set directly within this package.
	 */
	boolean mIsAnd;
	boolean mIsOr;
	PropertyFieldFilter[] mPropertyFieldFilters;
	
	
	public ComplianceObject getComplianceObject() { return mComplianceObject; }
	public void setComplianceObject(ComplianceObject complianceObject) { this.mComplianceObject = complianceObject; }
	
	public PropertyFieldFilter[] getPropertyFieldFilters() { return mPropertyFieldFilters; }
	public void setPropertyFieldFilters(PropertyFieldFilter[] propertyFilters) { this.mPropertyFieldFilters = propertyFilters; }
	
	public boolean getIsAnd() {
		return mIsAnd;
	}
	public void setIsAnd(boolean isAnd) {
		mIsAnd = isAnd;
	}
	
	public boolean getIsOr() {
		return mIsOr;
	}
	public void setIsOr(boolean isOr) {
		mIsOr = isOr;
	}
}
