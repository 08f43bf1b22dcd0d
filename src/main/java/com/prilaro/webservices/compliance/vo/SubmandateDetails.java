/*
 * Attaches six arrays of related records to a submandate compliance object, each behind a setter
 * that stores the given array reference and a getter that returns it unchanged.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * 
 * Class to hold relationship information for the Submandate Object
 *
 */
public class SubmandateDetails extends ComplianceObject implements Serializable 
{
   /**
    * Submandates nest through this array, and since RiskDetails also holds submandate arrays,
    * risks and submandates can refer to each other; any recursive walk over the links must track
    * visited objects.
    */
   private SubmandateDetails[] submandateDetails;
   private RiskDetails[] riskDetails;
   private ControlObjectiveDetails[] controlObjectiveDetails;
   /**
    * Requirement objects hold only issue and incident arrays, so this link is one-way.
    */
   private Requirement[] requirement;
   private IssueDetails[] issueDetails;
   private IncidentDetails[] incidentDetails;
   
   public void setSubmandates(SubmandateDetails[] subMandates)
   {
       submandateDetails = subMandates;
   }
   
   public SubmandateDetails[] getSubmandates()
   {
       return submandateDetails;
   }
   
   public void setRisks(RiskDetails[] risks)
   {
       riskDetails = risks;
   }
   
   public RiskDetails[] getRisks()
   {
       return riskDetails;
   }

   public void setControlObjectives(ControlObjectiveDetails[] accounts)
   {
       controlObjectiveDetails = accounts;
   }
   
   public ControlObjectiveDetails[] getControlObjectives()
   {
       return controlObjectiveDetails;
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
     * Null is accepted and simply makes getIncidents return null.
     */
    public void setIncidents(IncidentDetails[] incidents)
    {
        incidentDetails = incidents;
    }
    
    public IncidentDetails[] getIncidents()
    {
        return incidentDetails;
    }
}
