/*
 * Attaches arrays of test results, issues and workpapers to a test compliance object through
 * setter and getter pairs that share the caller's array reference.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * 
 * Class to hold relationship information for the Test Object
 *
 */
public class TestDetails extends ComplianceObject implements Serializable 
{
    private TestResultDetails[] testResultDetails;
    private IssueDetails[] issueDetails;
    /**
     * Each workpaper carries its own finding and issue arrays, so one issue may be reachable both
     * directly and through a workpaper.
     */
    private Workpaper[] workpaper;
    
    public void setTestResults(TestResultDetails[] testResults)
    {
        testResultDetails = testResults;
    }
    
    public TestResultDetails[] getTestResults()
    {
        return testResultDetails;
    }
    
    public void setIssues(IssueDetails[] issues)
    {
        issueDetails = issues;
    }
    
    public IssueDetails[] getIssues()
    {
        return issueDetails;
    }
    
    public void setWorkpaper(Workpaper[] workpaper)
    {
        this.workpaper = workpaper;
    }
    
    public Workpaper[] getWorkpaper()
    {
        return workpaper;
    }
}
