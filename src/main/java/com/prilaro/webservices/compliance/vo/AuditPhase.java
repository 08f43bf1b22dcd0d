/*
 * Collects what belongs to one phase of an audit: assignments, workpapers, findings, tests and
 * issues, each held as an array with its own accessor pair. Assignment objects carry their own
 * issue arrays, so issues can appear at both the phase level and the assignment level.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * AuditPhase Class
 */
public class AuditPhase extends ComplianceObject implements Serializable {
    /**
     * The assignment, workpaper and finding accessors keep singular names even though each holds
     * an array, unlike the plural Tests and Issues accessors.
     */
    private Assignment[]	assignment;	
    private Workpaper[]	workpaper;	
    private Finding[]	finding;	
    private TestDetails[]	testDetails;	
    private IssueDetails[]	issueDetails;	

	/**
	 * Assignment
	 * @param assignment 
	 */
    public void setAssignment(Assignment[] assignment) {
        this.assignment	 = assignment;
    }
    public Assignment[] getAssignment() {
        return assignment;
    }
    
	/**
	 * Workpaper
	 * @param workpaper 
	 */
    public void setWorkpaper(Workpaper[] workpaper) {
        this.workpaper	 = workpaper;
    }
    public Workpaper[] getWorkpaper() {
        return workpaper;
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
	 * Tests
	 * @param testDetails 
	 */
    public void setTests(TestDetails[] testDetails) {
        this.testDetails	 = testDetails;
    }
    public TestDetails[] getTests() {
        return testDetails;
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
