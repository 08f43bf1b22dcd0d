/*
 * Bundles the options passed to the compliance readers. It holds two include flags, an optional
 * SelectionFilter and an optional ReportingPeriod, each set independently through its own setter.
 */
package com.prilaro.webservices.compliance;

import com.prilaro.webservices.compliance.vo.ReportingPeriod;

public class SelectionFilters {
	private boolean mDoesIncludeProperties;
	private boolean mDoesIncludeCustomAssociations;
	private SelectionFilter mFilter;
	private ReportingPeriod mReportPeriod;
	
	/**
	 * Both include flags start false. mFilter and mReportPeriod stay null until their setters are
	 * called, so readers must handle a missing filter or period.
	 */
	public SelectionFilters() {
		mDoesIncludeProperties = false;
		mDoesIncludeCustomAssociations = false;
	}
	public boolean getDoesIncludeProperties() { return mDoesIncludeProperties; }
	public void setDoesIncludeProperties(boolean includesProperties) { this.mDoesIncludeProperties = includesProperties; }
	public SelectionFilter getFilter() { return mFilter; }
	public ReportingPeriod getReportPeriod() { return mReportPeriod; }
	public void setReportPeriod(ReportingPeriod reportPeriod) { this.mReportPeriod = reportPeriod; }
	
	public boolean getDoesIncludeCustomAssociations() { return mDoesIncludeCustomAssociations; }
	public void setDoesIncludeCustomAssociations(boolean aIncludesCustomAssociations) { this.mDoesIncludeCustomAssociations = aIncludesCustomAssociations; }
	
	/**
	 * Stores the reference as given, so later changes to that SelectionFilter are seen through
	 * getFilter.
	 */
	public void setFilter(SelectionFilter filter)
	{
		mFilter = filter;
	}	
}
