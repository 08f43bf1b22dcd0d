/*
 * Attaches ten arrays of related records to a subprocess compliance object. Each setter stores the
 * given array reference without copying or checking it, and each getter returns that same
 * reference, so later edits to the array's elements by either side are seen by both. Setters can
 * be called in any order, and unset relationships read back as null.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * 
 * Class to hold relationship information for the SubProcess Object
 *
 */
public class SubProcessDetails extends ComplianceObject implements Serializable 
{
    private RiskDetails[] riskDetails;
    /**
     * Subprocesses can nest through this array, and a subprocess may appear in its own list, so
     * code that follows these links recursively must guard against cycles.
     */
    private SubProcessDetails[] subProcessDetails;
    private ControlObjectiveDetails[] controlObjectiveDetails;
    private AccountDetails[] accountDetails;
    /**
     * Linked service records carry their own issue, application, infrastructure, performance
     * indicator and personnel arrays, so serializing a subprocess writes that whole graph too.
     */
    private ServiceDetails[] serviceDetails;
    private MandateDetails[] mandateDetails;
    private SubmandateDetails[] submandateDetails;
    private IssueDetails[] issueDetails;
    /**
     * Subaccounts linked here list processes, not subprocesses, so this link has no matching
     * reverse field on the subaccount side.
     */
    private SubAccountDetails[] subAccountDetails;
    private KeyPerfIndicatorDetails[] keyPerfIndicatorDetails;
    
    public void setRisks(RiskDetails[] risks)
    {
        riskDetails = risks;
    }
    
    public RiskDetails[] getRisks()
    {
        return riskDetails;
    }
    
    public void setSubProcesses(SubProcessDetails[] subProcesses)
    {
        subProcessDetails = subProcesses;
    }
    
    public SubProcessDetails[] getSubProcesses()
    {
        return subProcessDetails;
    }
    
    public void setControlObjectives(ControlObjectiveDetails[] controlObjectives)
    {
        controlObjectiveDetails = controlObjectives;
    }
    
    public ControlObjectiveDetails[] getControlObjectives()
    {
        return controlObjectiveDetails;
    }
    
    public void setAccounts(AccountDetails[] accounts)
    {
        accountDetails = accounts;
    }
    
    public AccountDetails[] getAccounts()
    {
        return accountDetails;
    }
    
    public void setServices(ServiceDetails[] services)
    {
        serviceDetails = services;
    }
    
    public ServiceDetails[] getServices()
    {
        return serviceDetails;
    }
    
    public void setMandates(MandateDetails[] mandates)
    {
        mandateDetails = mandates;
    }
    
    public MandateDetails[] getMandates()
    {
        return mandateDetails;
    }
    
    public void setSubmandates(SubmandateDetails[] submandates)
    {
        submandateDetails = submandates;
    }
    
    public SubmandateDetails[] getSubmandates()
    {
        return submandateDetails;
    }
    
    public void setIssues(IssueDetails[] issues)
    {
        issueDetails = issues;
    }
    
    public IssueDetails[] getIssues()
    {
        return issueDetails;
    }
    
    public void setSubAccounts(SubAccountDetails[] subAccounts)
    {
        subAccountDetails = subAccounts;
    }
    
    public SubAccountDetails[] getSubAccounts()
    {
        return subAccountDetails;
    }
    
    public void setKeyPerfIndicators(KeyPerfIndicatorDetails[] keyPerfIndicators)
    {
        keyPerfIndicatorDetails = keyPerfIndicators;
    }
    
    public KeyPerfIndicatorDetails[] getKeyPerfIndicators()
    {
        return keyPerfIndicatorDetails;
    }
}
