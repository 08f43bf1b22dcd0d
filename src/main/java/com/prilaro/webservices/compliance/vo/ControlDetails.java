/*
 * Links one control to the tests run on it, the accounts and sub-accounts, mandates and
 * sub-mandates, requirements, issues and key risk indicators it relates to, each kept as an array.
 * Each setter keeps the array it is given, and the matching getter hands that same array back, or
 * null if it was never set.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

public class ControlDetails extends ComplianceObject implements Serializable {

	private TestDetails[] testDetails;
	private AccountDetails[] accountDetails;
	private MandateDetails[] mandateDetails;
	private SubmandateDetails[] submandateDetails; 
	private Requirement[] requirement; 
	private IssueDetails[] issueDetails;
	private SubAccountDetails[] subAccountDetails;
	private KeyRiskIndicatorDetails[] keyRiskIndicatorDetails;
	 
	public void setTests(TestDetails[] testDetails) {
		this.testDetails = testDetails;
	}
	public TestDetails[] getTests() {
		return testDetails;
	}
	public void setAccounts(AccountDetails[] accountDetails) {
		this.accountDetails = accountDetails;
	}
	public AccountDetails[] getAccounts() {
		return accountDetails;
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
	/**
	 * The name is singular, but the value is a whole array of Requirement; the bean property is
	 * requirement.
	 */
	public void setRequirement(Requirement[] requirement) {
		this.requirement = requirement;
	}
	public Requirement[] getRequirement() {
		return requirement;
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
	 * Each KeyRiskIndicatorDetails carries its own value and issue arrays, so serializing a
	 * control also writes those nested records.
	 */
	public void setKeyRiskIndicators(KeyRiskIndicatorDetails[] keyRiskIndicatorDetails) {
		this.keyRiskIndicatorDetails = keyRiskIndicatorDetails;
	}
	public KeyRiskIndicatorDetails[] getKeyRiskIndicators() {
		return keyRiskIndicatorDetails;
	}
}
