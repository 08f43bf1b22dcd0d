/*
 * Collects, for one mandate, arrays of its sub-mandates, risks, control objectives, requirements,
 * issues and incidents, each behind a setter that keeps the given array and a getter that returns
 * it.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

public class MandateDetails extends ComplianceObject implements Serializable {

	private SubmandateDetails[] submandateDetails;
	private RiskDetails[] riskDetails;
	private ControlObjectiveDetails[] controlObjectiveDetails;
	private Requirement[] requirement;
	private IssueDetails[] issueDetails;
	private IncidentDetails[] incidentDetails;
	
	public void setSubmandates(SubmandateDetails[] submandateDetails) {
		this.submandateDetails = submandateDetails;
	}
	public SubmandateDetails[] getSubmandates() {
		return submandateDetails;
	}
	public void setRisks(RiskDetails[] riskDetails) {
		this.riskDetails = riskDetails;
	}
	public RiskDetails[] getRisks() {
		return riskDetails;
	}
	/**
	 * ControlObjectiveDetails holds a mandate array too, so mandates and objectives can refer to
	 * each other, and a hand-written recursive walk over both links could loop without end.
	 */
	public void setControlObjectives(ControlObjectiveDetails[] controlObjectiveDetails) {
		this.controlObjectiveDetails = controlObjectiveDetails;
	}
	public ControlObjectiveDetails[] getControlObjectives() {
		return controlObjectiveDetails;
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
	public void setIncidents(IncidentDetails[] incidentDetails) {
		this.incidentDetails = incidentDetails;
	}
	public IncidentDetails[] getIncidents() {
		return incidentDetails;
	}
}
