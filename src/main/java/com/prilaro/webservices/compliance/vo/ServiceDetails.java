/*
 * Attaches five arrays of related records to a service compliance object; each setter stores the
 * caller's array as is and the matching getter returns it, so the two share one array.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * 
 * Class to hold relationship information for the Service Object
 *
 */
public class ServiceDetails extends ComplianceObject implements Serializable 
{
    /**
     * All five fields begin null, and no setter replaces null with an empty array, so readers must
     * check for both.
     */
    private IssueDetails[] issueDetails;
    private ApplicationDetails[] applicationDetails;
    private InfrastructureDetails[] infrastructureDetails;
    /**
     * The same key performance indicator type also hangs off subprocess records, so one indicator
     * object may be reachable from several parents.
     */
    private KeyPerfIndicatorDetails[] keyPerfIndicatorDetails;
    private PersonnelDetails[] personnelDetails;
    
    public void setIssues(IssueDetails[] issues)
    {
        issueDetails = issues;
    }
    
    public IssueDetails[] getIssues()
    {
        return issueDetails;
    }
    
    public void setApplications(ApplicationDetails[] applications)
    {
        applicationDetails = applications;
    }
    
    public ApplicationDetails[] getApplications()
    {
        return applicationDetails;
    }
    
    public void setInfrastructure(InfrastructureDetails[] infrastructure)
    {
        infrastructureDetails = infrastructure;
    }
    
    public InfrastructureDetails[] getInfrastructure()
    {
        return infrastructureDetails;
    }
    
    public void setKeyPerfIndicators(KeyPerfIndicatorDetails[] keyPerfIndicators)
    {
        keyPerfIndicatorDetails = keyPerfIndicators;
    }
    
    public KeyPerfIndicatorDetails[] getKeyPerfIndicators()
    {
        return keyPerfIndicatorDetails;
    }
    
    public void setPersonnel(PersonnelDetails[] personnel)
    {
        personnelDetails = personnel;
    }
    
    public PersonnelDetails[] getPersonnel()
    {
        return personnelDetails;
    }

}
