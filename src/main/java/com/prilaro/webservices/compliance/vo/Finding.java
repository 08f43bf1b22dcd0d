/*
 * Ties one finding to the issues raised from it, stored and returned as the same array.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

public class Finding extends ComplianceObject implements Serializable {

	private IssueDetails[] issueDetails;
	
	public void setIssues(IssueDetails[] issueDetails) {
		this.issueDetails = issueDetails;
	}
	public IssueDetails[] getIssues() {
		return issueDetails;
	}
	
}
