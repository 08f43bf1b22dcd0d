/*
 * Attaches eleven arrays of related records to a risk compliance object, each behind a plain
 * setter and getter. Setters keep the caller's array reference and getters hand the same reference
 * back, so element changes made through either side are shared. No method checks for null or
 * duplicates, and the order of calls does not matter.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * 
 * Class to hold relationship information for the Risk Object
 *
 */
public class RiskDetails extends ComplianceObject implements Serializable 
{
    /**
     * Every field starts null and is only changed by its own setter, so an unset relationship
     * reads back as null rather than an empty array.
     */
    private ControlDetails[] controlDetails;
    private AccountDetails[] accountDetails;
    private MandateDetails[] mandateDetails;
    private SubmandateDetails[] submandateDetails;
    private Requirement[] requirement;
    private IssueDetails[] issueDetails;
    private SubAccountDetails[] subAccountDetails;
    private KeyRiskIndicatorDetails[] keyRiskIndicatorDetails;
    private LossEventDetails[] lossEventDetails;
    private LossImpactDetails[] lossImpactDetails;
    /**
     * Java serialization writes all eleven arrays along with the inherited state, and an object
     * reached through several arrays is written once and restored as one shared instance.
     */
    private IncidentDetails[] incidentDetails;
    
    
    public void setControls(ControlDetails[] controls)
    {
        controlDetails = controls;
    }
    
    public ControlDetails[] getControls()
    {
        return controlDetails;
    }
    
    public void setAccounts(AccountDetails[] accounts)
    {
        accountDetails = accounts;
    }
    
    public AccountDetails[] getAccounts()
    {
        return accountDetails;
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
    
    public void setRequirement(Requirement[] requirements)
    {
        requirement = requirements;
    }
    
    public Requirement[] getRequirement()
    {
        return requirement;
    }
    
    public void setIssues(IssueDetails[] issues)
    {
        issueDetails = issues;
    }
    
    public IssueDetails[] getIssues()
    {
        return issueDetails;
    }
    
    /**
     * SubAccountDetails objects in turn hold RiskDetails arrays, so a risk and a subaccount can
     * point at each other; any code that walks these links recursively needs to stop on objects
     * already seen.
     */
    public void setSubAccounts(SubAccountDetails[] subAccounts)
    {
        subAccountDetails = subAccounts;
    }
    
    public SubAccountDetails[] getSubAccounts()
    {
        return subAccountDetails;
    }
    
    public void setKeyRiskIndicators(KeyRiskIndicatorDetails[] keyRiskIndicators)
    {
        keyRiskIndicatorDetails = keyRiskIndicators;
    }
    
    public KeyRiskIndicatorDetails[] getKeyRiskIndicators()
    {
        return keyRiskIndicatorDetails;
    }
    
    public void setLossEvents(LossEventDetails[] lossEvents)
    {
        lossEventDetails = lossEvents;
    }
    
    public LossEventDetails[] getLossEvents()
    {
        return lossEventDetails;
    }
    
    public void setLossImpacts(LossImpactDetails[] lossImpacts)
    {
        lossImpactDetails = lossImpacts;
    }
    
    public LossImpactDetails[] getLossImpacts()
    {
        return lossImpactDetails;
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
