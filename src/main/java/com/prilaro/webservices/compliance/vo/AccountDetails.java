/*
 * Groups the child records of an account in six arrays: controls, risks, processes, sub-processes,
 * issues and sub-accounts. Each array has a plain setter and getter pair, and the class builds on
 * ComplianceObject. No array is derived from another, and each one stays null until its setter
 * runs.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * AccountDetails Class
 */
public class AccountDetails extends ComplianceObject implements Serializable {
    /**
     * Each setter stores the caller's array reference itself, so later changes to that array's
     * elements show through the matching getter.
     */
    private ControlDetails[]	controlDetails;	
    private RiskDetails[]	riskDetails;	
    private ProcessDetails[]	processDetails;	
    private SubProcessDetails[]	subProcessDetails;	
    private IssueDetails[]	issueDetails;	
    private SubAccountDetails[]	subAccountDetails;	

	/**
	 * Controls
	 * @param controlDetails 
	 */
    public void setControls(ControlDetails[] controlDetails) {
        // The accessors use the plural collection name (controls) rather than the field name, so a
        // bean-style property lookup sees controls, not controlDetails.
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
	 * Processes
	 * @param processDetails 
	 */
    public void setProcesses(ProcessDetails[] processDetails) {
        this.processDetails	 = processDetails;
    }
    public ProcessDetails[] getProcesses() {
        return processDetails;
    }
    
	/**
	 * SubProcesses
	 * @param subProcessDetails 
	 */
    public void setSubProcesses(SubProcessDetails[] subProcessDetails) {
        this.subProcessDetails	 = subProcessDetails;
    }
    public SubProcessDetails[] getSubProcesses() {
        return subProcessDetails;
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
    
	/**
	 * SubAccounts
	 * @param subAccountDetails 
	 */
    public void setSubAccounts(SubAccountDetails[] subAccountDetails) {
        this.subAccountDetails	 = subAccountDetails;
    }
    public SubAccountDetails[] getSubAccounts() {
        return subAccountDetails;
    }
}
