/*
 * Attaches two arrays of related issue and incident records to a compliance object through plain
 * setter and getter pairs.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * 
 * Class to hold relationship information for the Requirement Object
 *
 */
public class Requirement extends ComplianceObject implements Serializable 
{
    private IssueDetails[] issueDetails;
    private IncidentDetails[] incidentDetails;
    
    /**
     * The caller's array is kept by reference, so later edits to its elements show through
     * getIssues.
     */
    public void setIssues(IssueDetails[] issues)
    {
        issueDetails = issues;
    }
    
    public IssueDetails[] getIssues()
    {
        return issueDetails;
    }
    
    public void setIncidents(IncidentDetails[] incidents)
    {
        incidentDetails = incidents;
    }
    
    public IncidentDetails[] getIncidents()
    {
        return incidentDetails;
    }
    
}
