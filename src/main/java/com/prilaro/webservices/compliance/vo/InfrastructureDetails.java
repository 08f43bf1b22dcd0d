/*
 * Groups, for one infrastructure item, the incidents, controls, risks and issues attached to it as
 * arrays, each stored by reference and returned as given, or null before being set.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

public class InfrastructureDetails extends ComplianceObject implements Serializable {

	private IncidentDetails[] incidentDetails;
	private ControlDetails[] controlDetails;
	private RiskDetails[] riskDetails;
	private IssueDetails[] issueDetails;
	
	public void setIncidents(IncidentDetails[] incidentDetails) {
		this.incidentDetails = incidentDetails;
	}
	public IncidentDetails[] getIncidents() {
		return incidentDetails;
	}
	/**
	 * Each ControlDetails brings its own tests, indicators and other links, so this array can pull
	 * a deep graph into serialization.
	 */
	public void setControls(ControlDetails[] controlDetails) {
		this.controlDetails = controlDetails;
	}
	public ControlDetails[] getControls() {
		return controlDetails;
	}
	public void setRisks(RiskDetails[] riskDetails) {
		this.riskDetails = riskDetails;
	}
	public RiskDetails[] getRisks() {
		return riskDetails;
	}
	public void setIssues(IssueDetails[] issueDetails) {
		this.issueDetails = issueDetails;
	}
	public IssueDetails[] getIssues() {
		return issueDetails;
	}
	
}
