/*
 * Holds the recoveries offsetting one loss impact and the issues raised on it, as two arrays that
 * the setters store and the getters return unchanged, null until set.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

public class LossImpactDetails extends ComplianceObject implements Serializable {

	private LossRecoveryDetails[] lossRecoveryDetails;
	private IssueDetails[] issueDetails;
	
	public void setLossRecoveries(LossRecoveryDetails[] lossRecoveryDetails) {
		this.lossRecoveryDetails = lossRecoveryDetails;
	}
	public LossRecoveryDetails[] getLossRecoveries() {
		return lossRecoveryDetails;
	}
	public void setIssues(IssueDetails[] issueDetails) {
		this.issueDetails = issueDetails;
	}
	public IssueDetails[] getIssues() {
		return issueDetails;
	}
	
}
