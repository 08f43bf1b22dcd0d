/*
 * Describes one process through arrays of linked records: sub-processes, risks, control
 * objectives, accounts and sub-accounts, services, mandates and sub-mandates, issues and key
 * performance indicators. Setters store the array reference they are given and getters return it,
 * null before any set, with no validation, copying or merging. BusinessEntity holds ProcessDetails
 * and also its own sub-process array, so the same SubProcessDetails object can be reached from an
 * entity directly and through one of its processes.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

public class ProcessDetails extends ComplianceObject implements Serializable {

	private SubProcessDetails[] subProcessDetails;
	private RiskDetails[] riskDetails;
	private ControlObjectiveDetails[] controlObjectiveDetails;
	private AccountDetails[] accountDetails;
	private ServiceDetails[] serviceDetails;
	private MandateDetails[] mandateDetails;
	private SubmandateDetails[] submandateDetails;
	private IssueDetails[] issueDetails;
	private SubAccountDetails[] subAccountDetails;
	private KeyPerfIndicatorDetails[] keyPerfIndicatorDetails;
	
	public void setSubProcesses(SubProcessDetails[] subProcessDetails) {
		this.subProcessDetails = subProcessDetails;
	}
	public SubProcessDetails[] getSubProcesses() {
		return subProcessDetails;
	}
	public void setRisks(RiskDetails[] riskDetails) {
		this.riskDetails = riskDetails;
	}
	public RiskDetails[] getRisks() {
		return riskDetails;
	}
	/**
	 * Each ControlObjectiveDetails pulls in its own risks, mandates and loss records, so this link
	 * can carry a large nested graph into serialization.
	 */
	public void setControlObjectives(ControlObjectiveDetails[] controlObjectiveDetails) {
		this.controlObjectiveDetails = controlObjectiveDetails;
	}
	public ControlObjectiveDetails[] getControlObjectives() {
		return controlObjectiveDetails;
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
	/**
	 * The accessors name the property keyPerfIndicators, which differs from the field
	 * keyPerfIndicatorDetails.
	 */
	public void setKeyPerfIndicators(KeyPerfIndicatorDetails[] keyPerfIndicatorDetails) {
		this.keyPerfIndicatorDetails = keyPerfIndicatorDetails;
	}
	public KeyPerfIndicatorDetails[] getKeyPerfIndicators() {
		return keyPerfIndicatorDetails;
	}
}
