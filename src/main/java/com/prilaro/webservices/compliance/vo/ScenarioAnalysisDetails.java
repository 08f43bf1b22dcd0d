/*
 * Attaches six arrays of related records to a scenario analysis compliance object through setter
 * and getter pairs that store and return the same array reference.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * 
 * Class to hold relationship information for the Scenario Analysis Object
 *
 */
public class ScenarioAnalysisDetails extends ComplianceObject implements Serializable 
{
    private ExternalLossDetails[] externalLossDetails;
    private LossEventDetails[] lossEventDetails;
    /**
     * RiskDetails also holds loss event arrays, so the same loss event may be reached both
     * directly from here and through a linked risk.
     */
    private RiskDetails[] riskDetails;
    private ProcessDetails[] processDetails;
    private SubProcessDetails[] subProcessDetails;
    private IssueDetails[] issueDetails;
    
    /**
     * A null or empty argument is stored as given and getExternalLoss returns exactly that; every
     * field is null until its setter is called.
     */
    public void setExternalLoss(ExternalLossDetails[] externalLoss)
    {
        externalLossDetails = externalLoss;
    }
    
    public ExternalLossDetails[] getExternalLoss()
    {
        return externalLossDetails;
    }
    
    public void setLossEvents(LossEventDetails[] lossEvents)
    {
        lossEventDetails = lossEvents;
    }
    
    public LossEventDetails[] getLossEvents()
    {
        return lossEventDetails;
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
    
    public void setSubProcesses(SubProcessDetails[] subProcesses)
    {
        subProcessDetails = subProcesses;
    }
    
    public SubProcessDetails[] getSubProcesses()
    {
        return subProcessDetails;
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
