/*
 * Attaches arrays of findings and issues to a workpaper compliance object; setters keep the given
 * array reference, and getters return it, or null when never set.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * 
 * Class to hold relationship information for the Workpaper Object
 *
 */
public class Workpaper extends ComplianceObject implements Serializable 
{
    private Finding[] finding;
    private IssueDetails[] issueDetails;
    
    public void setFinding(Finding[] finding)
    {
        this.finding = finding;
    }
    
    public Finding[] getFinding()
    {
        return finding;
    }
    
    public void setIssues(IssueDetails[] issues)
    {
        issueDetails = issues;
    }
    
    public IssueDetails[] getIssues()
    {
        return issueDetails;
    }
}
