/*
 * Links one loss event to its impacts, recoveries and issues, each as an array kept by reference.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

public class LossEventDetails extends ComplianceObject implements Serializable {

	private LossImpactDetails[] lossImpactDetails;
	private LossRecoveryDetails[] lossRecoveryDetails; 
	private IssueDetails[] issueDetails;
	
	public void setLossImpacts(LossImpactDetails[] lossImpactDetails) {
		this.lossImpactDetails = lossImpactDetails;
	}
	public LossImpactDetails[] getLossImpacts() {
		return lossImpactDetails;
	}
	/**
	 * Recoveries can also sit under each LossImpactDetails, so one recovery may be reachable both
	 * here and through an impact, and is serialized once.
	 */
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
