/*
 * Keeps one key risk indicator's recorded values and the issues raised against it as two arrays;
 * each setter stores the array it receives and each getter returns that same array, null if never
 * set.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

public class KeyRiskIndicatorDetails extends ComplianceObject implements Serializable {

	private KeyRiskIndicatorValueDetails[] keyRiskIndicatorValueDetails;
	private IssueDetails[] issueDetails;

	public void setKeyRiskIndicatorValues(KeyRiskIndicatorValueDetails[] keyRiskIndicatorValueDetails) {
		this.keyRiskIndicatorValueDetails = keyRiskIndicatorValueDetails;
	}
	public KeyRiskIndicatorValueDetails[] getKeyRiskIndicatorValues() {
		return keyRiskIndicatorValueDetails;
	}
	public void setIssues(IssueDetails[] issueDetails) {
		this.issueDetails = issueDetails;
	}
	public IssueDetails[] getIssues() {
		return issueDetails;
	}
	
}
