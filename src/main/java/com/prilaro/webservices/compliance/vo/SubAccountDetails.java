/*
 * Attaches five arrays of related records to a subaccount compliance object through plain setter
 * and getter pairs that share the caller's array reference.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * 
 * Class to hold relationship information for the SubAccount Object
 *
 */
public class SubAccountDetails extends ComplianceObject implements Serializable 
{
    private ControlDetails[] controlDetails;
    private RiskDetails[] riskDetails;
    private ProcessDetails[] processDetails;
    /**
     * A subaccount can list other subaccounts, itself included, and risks listed here can list
     * subaccounts back, so recursive walks over these links must track visited objects to end.
     */
    private SubAccountDetails[] subAccountDetails;
    private IssueDetails[] issueDetails;
    
    public void setControls(ControlDetails[] controls)
    {
        controlDetails = controls;
    }
    
    public ControlDetails[] getControls()
    {
        return controlDetails;
    }
    
    public void setRisks(RiskDetails[] risks)
    {
        riskDetails = risks;
    }
    
    public RiskDetails[] getRisks()
    {
        return riskDetails;
    }
    
    public void setProcesses(ProcessDetails[] processes)
    {
        processDetails = processes;
    }
    
    public ProcessDetails[] getProcesses()
    {
        return processDetails;
    }
    
    public void setSubAccounts(SubAccountDetails[] subAccounts)
    {
        subAccountDetails = subAccounts;
    }
    
    public SubAccountDetails[] getSubAccounts()
    {
        return subAccountDetails;
    }
    
    /**
     * Passing null clears the relationship; no argument is validated or copied.
     */
    public void setIssues(IssueDetails[] issues)
    {
        issueDetails = issues;
    }
    
    public IssueDetails[] getIssues()
    {
        return issueDetails;
    }
}
