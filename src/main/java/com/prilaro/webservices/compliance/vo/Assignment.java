/*
 * Attaches a single array of issues to an assignment; getIssues returns null until setIssues has
 * stored a caller's array.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * Assignment Class
 */
public class Assignment extends ComplianceObject implements Serializable {
    private IssueDetails[]	issueDetails;	

	/**
	 * Issues
	 * @param issueDetails 
	 */
    public void setIssues(IssueDetails[] issueDetails) {
        this.issueDetails	 = issueDetails;
    }
    public IssueDetails[] getIssues() {
        return issueDetails;
    }
}
