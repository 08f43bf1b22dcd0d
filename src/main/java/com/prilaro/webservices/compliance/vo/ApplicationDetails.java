/*
 * Groups the records linked to an application in four arrays: incidents, controls, risks and
 * issues. They are set and read in any order through plain accessor pairs on top of
 * ComplianceObject, and an array that was never set reads back as null.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * ApplicationDetails Class
 */
public class ApplicationDetails extends ComplianceObject implements Serializable {
    /**
     * Arrays are stored by reference, not copied, so after a setter call the caller and this
     * object share the same elements.
     */
    private IncidentDetails[]	incidentDetails;	
    private ControlDetails[]	controlDetails;	
    private RiskDetails[]	riskDetails;	
    private IssueDetails[]	issueDetails;	

	/**
	 * Incidents
	 * @param incidentDetails 
	 */
    public void setIncidents(IncidentDetails[] incidentDetails) {
        this.incidentDetails	 = incidentDetails;
    }
    public IncidentDetails[] getIncidents() {
        return incidentDetails;
    }
    
	/**
	 * Controls
	 * @param controlDetails 
	 */
    public void setControls(ControlDetails[] controlDetails) {
        this.controlDetails	 = controlDetails;
    }
    public ControlDetails[] getControls() {
        return controlDetails;
    }
    
	/**
	 * Risks
	 * @param riskDetails 
	 */
    public void setRisks(RiskDetails[] riskDetails) {
        this.riskDetails	 = riskDetails;
    }
    public RiskDetails[] getRisks() {
        return riskDetails;
    }
    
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
