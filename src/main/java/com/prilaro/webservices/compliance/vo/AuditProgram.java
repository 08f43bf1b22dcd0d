/*
 * Sits at the top of the audit tree, holding arrays of processes, sub-processes, risk assessments,
 * mandates, services, findings, audit phases and issues. Each AuditPhase in turn holds
 * assignments, workpapers, findings, tests and issues. Findings and issues can therefore hang both
 * from the program and from any of its phases, and nothing here keeps the two levels in step.
 * Every array is set independently and stays null until its setter runs.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * AuditProgram Class
 */
public class AuditProgram extends ComplianceObject implements Serializable {
    /**
     * Setters keep the passed array itself, so the program and the caller share one array and its
     * elements.
     */
    private ProcessDetails[]	processDetails;	
    private SubProcessDetails[]	subProcessDetails;	
    private RiskAssessmentDetails[]	riskAssessmentDetails;	
    private MandateDetails[]	mandateDetails;	
    private ServiceDetails[]	serviceDetails;	
    private Finding[]	finding;	
    private AuditPhase[]	auditPhase;	
    private IssueDetails[]	issueDetails;	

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
	 * RiskAssessments
	 * @param riskAssessmentDetails 
	 */
    public void setRiskAssessments(RiskAssessmentDetails[] riskAssessmentDetails) {
        this.riskAssessmentDetails	 = riskAssessmentDetails;
    }
    public RiskAssessmentDetails[] getRiskAssessments() {
        return riskAssessmentDetails;
    }
    
	/**
	 * Mandates
	 * @param mandateDetails 
	 */
    public void setMandates(MandateDetails[] mandateDetails) {
        this.mandateDetails	 = mandateDetails;
    }
    public MandateDetails[] getMandates() {
        return mandateDetails;
    }
    
	/**
	 * Services
	 * @param serviceDetails 
	 */
    public void setServices(ServiceDetails[] serviceDetails) {
        this.serviceDetails	 = serviceDetails;
    }
    public ServiceDetails[] getServices() {
        return serviceDetails;
    }
    
	/**
	 * Finding
	 * @param finding 
	 */
    public void setFinding(Finding[] finding) {
        this.finding	 = finding;
    }
    public Finding[] getFinding() {
        return finding;
    }
    
	/**
	 * AuditPhase
	 * @param auditPhase 
	 */
    public void setAuditPhase(AuditPhase[] auditPhase) {
        // Only the reference is kept, so if the caller fills the phase array after this setter
        // runs, getAuditPhase still returns those phases.
        this.auditPhase	 = auditPhase;
    }
    public AuditPhase[] getAuditPhase() {
        return auditPhase;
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
