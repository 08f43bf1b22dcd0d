/*
 * Holds, for one business entity, arrays of the records linked to it: child entities of the same
 * type, processes, sub-processes, risk assessments, accounts, services, mandates, issues, loss
 * data, scenarios, incidents and audit programs. Every link is a plain array set and read through
 * its own accessor pair, and no member checks, copies or combines them. Because the child array
 * holds further BusinessEntity objects, an entity and its children form a tree that serialization
 * walks in full, so every non-null element reached must itself be serializable for the whole graph
 * to be written.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * Common fields come from ComplianceObject, and Serializable is declared here so instances qualify
 * for Java serialization in their own right.
 */
public class BusinessEntity extends ComplianceObject implements Serializable  {

	/**
	 * Child entities, read and written through setSubBusinessEntities and getSubBusinessEntities,
	 * so the JavaBeans property name is subBusinessEntities rather than the field name.
	 */
	private BusinessEntity[] businessEntity;
	private ProcessDetails[] processDetails;
	private SubProcessDetails[] subProcessDetails;
	private RiskAssessmentDetails[] riskAssessmentDetails;
	private AccountDetails[] accountDetails;
	private ServiceDetails[] serviceDetails;
	private MandateDetails[] mandateDetails;
	private SubmandateDetails[] submandateDetails;
	private IssueDetails[] issueDetails;
	private SubAccountDetails[] subAccountDetails;
	private LossEventDetails[] lossEventDetails;
	private LossImpactDetails[] lossImpactDetails;
	private LossRecoveryDetails[] lossRecoveryDetails;
	private ScenarioAnalysisDetails[] scenarioAnalysisDetails;
	private ExternalLossDetails[] externalLossDetails;
	private IncidentDetails[] incidentDetails;
	private AuditProgram[] auditProgram;

	/**
	 * Stores the caller's array reference itself, so later changes to that array's elements show
	 * through the getter; passing null sets the link back to null.
	 */
	public void setSubBusinessEntities(BusinessEntity[] businessEntity) {
		this.businessEntity = businessEntity;
	}
	/**
	 * Returns null until the setter has run, so callers must check before iterating.
	 */
	public BusinessEntity[] getSubBusinessEntities() {
		return businessEntity;
	}
	public void setProcesses(ProcessDetails[] processDetails) {
		this.processDetails = processDetails;
	}
	public ProcessDetails[] getProcesses() {
		return processDetails;
	}
	public void setSubProcesses(SubProcessDetails[] subProcessDetails) {
		this.subProcessDetails = subProcessDetails;
	}
	public SubProcessDetails[] getSubProcesses() {
		return subProcessDetails;
	}
	public void setRiskAssessments(RiskAssessmentDetails[] riskAssessmentDetails) {
		this.riskAssessmentDetails = riskAssessmentDetails;
	}
	public RiskAssessmentDetails[] getRiskAssessments() {
		return riskAssessmentDetails;
	}
	public void setAccounts(AccountDetails[] accountDetails) {
		this.accountDetails = accountDetails;
	}
	public AccountDetails[] getAccounts() {
		return accountDetails;
	}
	public void setServices(ServiceDetails[] serviceDetails) {
		this.serviceDetails = serviceDetails;
	}
	public ServiceDetails[] getServices() {
		return serviceDetails;
	}
	public void setMandates(MandateDetails[] mandateDetails) {
		this.mandateDetails = mandateDetails;
	}
	public MandateDetails[] getMandates() {
		return mandateDetails;
	}
	public void setSubmandates(SubmandateDetails[] submandateDetails) {
		this.submandateDetails = submandateDetails;
	}
	public SubmandateDetails[] getSubmandates() {
		return submandateDetails;
	}
	public void setIssues(IssueDetails[] issueDetails) {
		this.issueDetails = issueDetails;
	}
	public IssueDetails[] getIssues() {
		return issueDetails;
	}
	public void setSubAccounts(SubAccountDetails[] subAccountDetails) {
		this.subAccountDetails = subAccountDetails;
	}
	public SubAccountDetails[] getSubAccounts() {
		return subAccountDetails;
	}
	public void setLossEvents(LossEventDetails[] lossEventDetails) {
		this.lossEventDetails = lossEventDetails;
	}
	public LossEventDetails[] getLossEvents() {
		return lossEventDetails;
	}
	public void setLossImpacts(LossImpactDetails[] lossImpactDetails) {
		this.lossImpactDetails = lossImpactDetails;
	}
	public LossImpactDetails[] getLossImpacts() {
		return lossImpactDetails;
	}
	public void setLossRecoveries(LossRecoveryDetails[] lossRecoveryDetails) {
		this.lossRecoveryDetails = lossRecoveryDetails;
	}
	public LossRecoveryDetails[] getLossRecoveries() {
		return lossRecoveryDetails;
	}
	/**
	 * The property name comes from the accessors, scenarioAnalysis, not from the field
	 * scenarioAnalysisDetails; the same holds for every pair here whose names differ from their
	 * field.
	 */
	public void setScenarioAnalysis(ScenarioAnalysisDetails[] scenarioAnalysisDetails) {
		this.scenarioAnalysisDetails = scenarioAnalysisDetails;
	}
	public ScenarioAnalysisDetails[] getScenarioAnalysis() {
		return scenarioAnalysisDetails;
	}
	public void setExternalLoss(ExternalLossDetails[] externalLossDetails) {
		this.externalLossDetails = externalLossDetails;
	}
	public ExternalLossDetails[] getExternalLoss() {
		return externalLossDetails;
	}
	public void setIncidents(IncidentDetails[] incidentDetails) {
		this.incidentDetails = incidentDetails;
	}
	public IncidentDetails[] getIncidents() {
		return incidentDetails;
	}
	public void setAuditProgram(AuditProgram[] auditProgram) {
		this.auditProgram = auditProgram;
	}
	public AuditProgram[] getAuditProgram() {
		return auditProgram;
	}

}
