/*
 * Carries, for one control objective, arrays of the risks, mandates, sub-mandates, requirements,
 * issues, loss events and loss impacts linked to it, each behind a plain set and get pair that
 * stores and returns the array reference unchanged.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

public class ControlObjectiveDetails extends ComplianceObject implements Serializable {

	private RiskDetails[] riskDetails;
	private MandateDetails[] mandateDetails;
	private SubmandateDetails[] submandateDetails;
	private Requirement[] requirement;
	private IssueDetails[] issueDetails;
	private LossEventDetails[] lossEventDetails;
	private LossImpactDetails[] lossImpactDetails;

	public void setRisks(RiskDetails[] riskDetails) {
		this.riskDetails = riskDetails;
	}
	public RiskDetails[] getRisks() {
		return riskDetails;
	}
	/**
	 * MandateDetails also holds ControlObjectiveDetails, so a graph can loop; Java serialization
	 * writes a shared object once and later refers back to it, so such a loop does not recurse
	 * forever.
	 */
	public void setMandates(MandateDetails[] mandateDetails) {
		this.mandateDetails = mandateDetails;
	}
	public MandateDetails[] getMandates() {
		return mandateDetails;
	}
	public void setSubmandates(SubmandateDetails[] submandateDetails) {
		this.submandateDetails = submandateDetails;
	}
	public SubmandateDetails[] getSubmandates() {
		return submandateDetails;
	}
	public void setRequirement(Requirement[] requirement) {
		this.requirement = requirement;
	}
	public Requirement[] getRequirement() {
		return requirement;
	}
	public void setIssues(IssueDetails[] issueDetails) {
		this.issueDetails = issueDetails;
	}
	public IssueDetails[] getIssues() {
		return issueDetails;
	}
	public void setLossEvents(LossEventDetails[] lossEventDetails) {
		this.lossEventDetails = lossEventDetails;
	}
	public LossEventDetails[] getLossEvents() {
		return lossEventDetails;
	}
	public void setLossImpacts(LossImpactDetails[] lossImpactDetails) {
		this.lossImpactDetails = lossImpactDetails;
	}
	public LossImpactDetails[] getLossImpacts() {
		return lossImpactDetails;
	}
}
