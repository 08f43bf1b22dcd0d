/*
 * Attaches nine arrays of related records of different kinds to a compliance object. Each array
 * has one setter and one getter that store and return the same reference, with no validation,
 * copying or required order between calls. Any subset may be set, and the rest stay null.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * 
 * Class to hold relationship information for the Risk Assessment Object
 *
 */
public class RiskAssessmentDetails extends ComplianceObject implements Serializable 
{
    /**
     * Every array field starts null and stays null until its setter runs, so callers of the
     * getters must handle null as well as an empty array.
     */
    private ProcessDetails[] processDetails;
    private SubProcessDetails[] subProcessDetails;
    private ControlObjectiveDetails[] controlObjectiveDetails;
    private RiskDetails[]  riskDetails;
    private ControlDetails[] controlDetails;
    private MandateDetails[] mandateDetails;
    private SubmandateDetails[] submandateDetails;
    private IssueDetails[] issueDetails;
    /**
     * Java serialization of this object also writes each array and its elements, so every element
     * class reached here must itself be serializable or writeObject throws
     * NotSerializableException.
     */
    private ScenarioAnalysisDetails[] scenarioAnalysisDetails;
    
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
    
    public void setControlObjectives(ControlObjectiveDetails[] controlObjectives)
    {
        controlObjectiveDetails = controlObjectives;
    }
    
    public ControlObjectiveDetails[] getControlObjectives()
    {
        return controlObjectiveDetails;
    }
    
    public void setRisks(RiskDetails[] risks)
    {
        riskDetails = risks;
    }
    
    public RiskDetails[] getRisks()
    {
        return riskDetails;
    }
    
    public void setControls(ControlDetails[] controls)
    {
        controlDetails = controls;
    }
    
    public ControlDetails[] getControls()
    {
        return controlDetails;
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
    
    /**
     * The scenario analysis records held here carry their own risk, process and subprocess arrays,
     * so the object graph may be several levels deep.
     */
    public void setScenarioAnalysis(ScenarioAnalysisDetails[] scenarioAnalysis)
    {
        scenarioAnalysisDetails = scenarioAnalysis;
    }
    
    public ScenarioAnalysisDetails[] getScenarioAnalysis()
    {
        return scenarioAnalysisDetails;
    }
    
}
