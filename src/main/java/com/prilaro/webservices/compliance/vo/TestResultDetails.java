package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * 
 * Class to hold relationship information for the TestResult Object
 *
 */
public class TestResultDetails extends ComplianceObject implements Serializable 
{
    private IssueDetails[] issueDetails;
    
    public void setIssues(IssueDetails[] issues)
    {
        issueDetails = issues;
    }
    
    public IssueDetails[] getIssues()
    {
        return issueDetails;
    }
}
