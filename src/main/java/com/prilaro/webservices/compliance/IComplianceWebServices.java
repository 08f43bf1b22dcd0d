/*
 * Declares the remote compliance service contract: reading metadata, creating, reading and
 * updating compliance objects, and fetching reference data such as reporting periods, currencies
 * and the base ISO code. Every method takes a SecurityToken as its first argument. Objects are
 * addressed by long values, which the create methods return and the lookup methods take. Most
 * readers take a parent long plus a SelectionFilters and return a typed array. The
 * SelectionFilters decides whether properties and custom associations are included, and may narrow
 * results by reporting period or by a SelectionFilter.
 */
package com.prilaro.webservices.compliance;

import com.prilaro.webservices.common.OpenpagesLocale;
import com.prilaro.webservices.compliance.vo.AccountDetails;
import com.prilaro.webservices.compliance.vo.ActionItemDetails;
import com.prilaro.webservices.compliance.vo.ApplicationDetails;
import com.prilaro.webservices.compliance.vo.Assignment;
import com.prilaro.webservices.compliance.vo.AuditPhase;
import com.prilaro.webservices.compliance.vo.AuditProgram;
import com.prilaro.webservices.compliance.vo.BaseComplianceObject;
import com.prilaro.webservices.compliance.vo.BusinessEntity;
import com.prilaro.webservices.compliance.vo.ComplianceObject;
import com.prilaro.webservices.compliance.vo.ControlDetails;
import com.prilaro.webservices.compliance.vo.ControlObjectiveDetails;
import com.prilaro.webservices.compliance.vo.ExternalLossDetails;
import com.prilaro.webservices.compliance.vo.Finding;
import com.prilaro.webservices.compliance.vo.IncidentDetails;
import com.prilaro.webservices.compliance.vo.InfrastructureDetails;
import com.prilaro.webservices.compliance.vo.IssueDetails;
import com.prilaro.webservices.compliance.vo.KeyPerfIndicatorDetails;
import com.prilaro.webservices.compliance.vo.KeyPerfIndicatorValueDetails;
import com.prilaro.webservices.compliance.vo.KeyRiskIndicatorDetails;
import com.prilaro.webservices.compliance.vo.KeyRiskIndicatorValueDetails;
import com.prilaro.webservices.compliance.vo.LossEventDetails;
import com.prilaro.webservices.compliance.vo.LossImpactDetails;
import com.prilaro.webservices.compliance.vo.LossRecoveryDetails;
import com.prilaro.webservices.compliance.vo.MandateDetails;
import com.prilaro.webservices.compliance.vo.PersonnelDetails;
import com.prilaro.webservices.compliance.vo.ProcessDetails;
import com.prilaro.webservices.compliance.vo.ReportingPeriod;
import com.prilaro.webservices.compliance.vo.Requirement;
import com.prilaro.webservices.compliance.vo.RiskAssessmentDetails;
import com.prilaro.webservices.compliance.vo.RiskDetails;
import com.prilaro.webservices.compliance.vo.ScenarioAnalysisDetails;
import com.prilaro.webservices.compliance.vo.ServiceDetails;
import com.prilaro.webservices.compliance.vo.SubAccountDetails;
import com.prilaro.webservices.compliance.vo.SubProcessDetails;
import com.prilaro.webservices.compliance.vo.SubmandateDetails;
import com.prilaro.webservices.compliance.vo.TestDetails;
import com.prilaro.webservices.compliance.vo.TestResultDetails;
import com.prilaro.webservices.compliance.vo.Workpaper;
import com.prilaro.webservices.metadata.CurrencyMetaData;
import com.prilaro.webservices.metadata.MetaDataDetails;
import com.prilaro.webservices.security.SecurityToken;

/**
 * Compliance WebSevices
 *
 */
public interface IComplianceWebServices 
{
	 /** Retrieves the metadata details for a compliance object from the OpenSuite repository.
	 *
	 * @param secToken
	 * @param co
	 * @param loc
	 * @return MetaDataDetails
	 */
	MetaDataDetails getMetaData(SecurityToken secToken, BaseComplianceObject co, OpenpagesLocale loc);
	
	/** Creates a compliance object
	 *
	 * @param secToken
	 * @param aComplianceObject
	 * @return long
	 */
	long createComplianceObject(SecurityToken secToken, BaseComplianceObject aComplianceObject);

	/**
	 * Overload of the create call that takes a separate parent long and a ComplianceObject instead
	 * of a single BaseComplianceObject. It also returns a long.
	 */
	long createComplianceObject(SecurityToken secToken, long parentObjectId, ComplianceObject referencedObjProperties);

	
	/** Creates the issue, as well as the associated Action Items
	 *
	 * @param secToken
	 * @param parentID
	 * @param issue
	 * @param actionItems
	 * @return long
	 */
	long createIssue(SecurityToken secToken, long parentID, IssueDetails issue, ActionItemDetails[] actionItems);
	
	/**
	 * The SelectionFilters passed here carries two include flags that default to false. It also
	 * carries an optional ReportingPeriod and an optional SelectionFilter, both null unless set.
	 */
	ComplianceObject[] getComplianceObjects(SecurityToken tk, ComplianceObject co, SelectionFilters filters);
	
	/**
	 * Same as the overload above, plus a long startLevel. Note that getBusinessEntities takes its
	 * level as an int, not a long.
	 */
	ComplianceObject[] getComplianceObjects(SecurityToken tk, long startLevel, ComplianceObject co, SelectionFilters filters);
	
	/** Returns a list of Business Entities
	 *
	 * @param tk
	 * @param level
	 * @return BusinessEntity[]
	 */
	BusinessEntity[] getBusinessEntities(SecurityToken tk, int level, SelectionFilters filter);
	
	/**
	 * Returns a single ComplianceObject for one long identifier. It takes no SelectionFilters,
	 * unlike the array-returning readers.
	 */
	ComplianceObject getComplianceObject(SecurityToken tk, long oid);
	
	/**
	 * Update overload that takes a whole ComplianceObject rather than separate property arrays.
	 */
	void updateComplianceObject(SecurityToken tk, ComplianceObject co);
	
	/**
	 * Update overload that names the target by a long and passes property names and property
	 * values as two separate String arrays.
	 */
	void updateComplianceObject(SecurityToken tk, long actionId, String[] propertyNames, String[] propertyValues);
	
	/** Returns an array of Reporting Period objects that correspond to the reporting periods as defined in the repository.
	 *
	 * @param tk
	 * @return ReportingPeriod[]
	 */
	ReportingPeriod[] getAvailableReportingPeriods(SecurityToken tk);
	
	/** Retrieves all active currencies in the OpenSuite repository.
	 *
	 * @param tk
	 * @return CurrencyMetaData[]
	 */
	CurrencyMetaData[] getAvailableCurrencies(SecurityToken tk);
	
	/** Retrieves the ISO code as configured for use by OpenSuite Financial.
	 *
	 * @param secToken
	 * @return String
	 */
	String getBaseISOCode(SecurityToken secToken);
	
	/**
	 * Start of the per-type readers, which run to the end of the interface. Each takes a long and
	 * a SelectionFilters and returns an array of one value-object type. Readers with singular
	 * names, such as getFinding, getWorkpaper and getAssignment, still return arrays.
	 */
	Finding[] getFinding(SecurityToken tk, long ee, SelectionFilters filter);
	
	LossRecoveryDetails[] getLossRecoveries(SecurityToken tk, long ee, SelectionFilters filter);
	
	SubProcessDetails[] getSubProcesses(SecurityToken tk, long ee, SelectionFilters filter);
	
	AuditPhase[] getAuditPhase(SecurityToken tk, long ee, SelectionFilters filter);
	
	ProcessDetails[] getProcesses(SecurityToken tk, long ee, SelectionFilters filter);
	
	ApplicationDetails[] getApplications(SecurityToken tk, long ee, SelectionFilters filter);
	
	Workpaper[] getWorkpaper(SecurityToken tk, long ee, SelectionFilters filter);
	
	LossEventDetails[] getLossEvents(SecurityToken tk, long ee, SelectionFilters filter);
	
	AuditProgram[] getAuditProgram(SecurityToken tk, long ee, SelectionFilters filter);
	
	IssueDetails[] getIssues(SecurityToken tk, long ee, SelectionFilters filter);
	
	/**
	 * Same shape as the other per-type readers; only the parameter names differ.
	 */
	ActionItemDetails[] getActionItems(SecurityToken secToken, long l, SelectionFilters selectionFilters);
	
	ScenarioAnalysisDetails[] getScenarioAnalysis(SecurityToken tk, long ee, SelectionFilters filter);
	
	KeyPerfIndicatorDetails[] getKeyPerfIndicators(SecurityToken tk, long ee, SelectionFilters filter);
	
	/**
	 * Returns indicator value records, a different type from the KeyRiskIndicatorDetails returned
	 * by getKeyRiskIndicators.
	 */
	KeyRiskIndicatorValueDetails[] getKeyRiskIndicatorValues(SecurityToken tk, long ee, SelectionFilters filter);
	
	RiskAssessmentDetails[] getRiskAssessments(SecurityToken tk, long ee, SelectionFilters filter);
	
	SubAccountDetails[] getSubAccounts(SecurityToken tk, long ee, SelectionFilters filter);
	
	TestResultDetails[] getTestResults(SecurityToken tk, long ee, SelectionFilters filter);
	
	KeyRiskIndicatorDetails[] getKeyRiskIndicators(SecurityToken tk, long ee, SelectionFilters filter);
	
	TestDetails[] getTests(SecurityToken tk, long ee, SelectionFilters filter);
	
	/**
	 * Selects business entities by a long argument. getBusinessEntities instead selects them by an
	 * int level.
	 */
	BusinessEntity[] getChildBusinessEntities(SecurityToken tk, long ee, SelectionFilters filter);
	
	Requirement[] getRequirement(SecurityToken tk, long ee, SelectionFilters filter);
	
	PersonnelDetails[] getPersonnel(SecurityToken tk, long ee, SelectionFilters filter);
	
	MandateDetails[] getMandates(SecurityToken tk, long ee, SelectionFilters filter);
	
	InfrastructureDetails[] getInfrastructure(SecurityToken tk, long ee, SelectionFilters filter);
	
	AccountDetails[] getAccounts(SecurityToken tk, long ee, SelectionFilters filter);
	
	Assignment[] getAssignment(SecurityToken tk, long ee, SelectionFilters filter);
	
	ControlDetails[] getControls(SecurityToken tk, long ee, SelectionFilters filter);
	
	RiskDetails[] getRisks(SecurityToken tk, long ee, SelectionFilters filter);
	
	IncidentDetails[] getIncidents(SecurityToken tk, long ee, SelectionFilters filter);
	
	LossImpactDetails[] getLossImpacts(SecurityToken tk, long ee, SelectionFilters filter);
	
	ExternalLossDetails[] getExternalLoss(SecurityToken tk, long ee, SelectionFilters filter);
	
	SubmandateDetails[] getSubmandates(SecurityToken tk, long ee, SelectionFilters filter);
	
	ControlObjectiveDetails[] getControlObjectives(SecurityToken tk, long ee, SelectionFilters filter);
	
	ServiceDetails[] getServices(SecurityToken tk, long ee, SelectionFilters filter);
	
	/**
	 * Returns KeyPerfIndicatorValueDetails, which is distinct from the KeyPerfIndicatorDetails
	 * returned by getKeyPerfIndicators.
	 */
	KeyPerfIndicatorValueDetails[] getKeyPerfIndicatorValues(SecurityToken tk, long ee, SelectionFilters filter);
}
