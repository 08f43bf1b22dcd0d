/*
 * Holds one key performance indicator's recorded values and linked issues as two arrays, each set
 * and returned by reference with no copying or checks; either stays null until its setter runs.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

public class KeyPerfIndicatorDetails extends ComplianceObject implements Serializable {

	private KeyPerfIndicatorValueDetails[] keyPerfIndicatorValueDetails;
	private IssueDetails[] issueDetails;

	public void setKeyPerfIndicatorValues(KeyPerfIndicatorValueDetails[] keyPerfIndicatorValueDetails) {
		this.keyPerfIndicatorValueDetails = keyPerfIndicatorValueDetails;
	}
	public KeyPerfIndicatorValueDetails[] getKeyPerfIndicatorValues() {
		return keyPerfIndicatorValueDetails;
	}
	public void setIssues(IssueDetails[] issueDetails) {
		this.issueDetails = issueDetails;
	}
	public IssueDetails[] getIssues() {
		return issueDetails;
	}
	
}
