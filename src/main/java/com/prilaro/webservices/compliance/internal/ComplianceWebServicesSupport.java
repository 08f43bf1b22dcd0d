/*
 * Exposes compliance web-service operations by forwarding each call to one
 * ComplianceWebServicesManager held in a field, adding only array conversion and alternate method
 * names. Creation, update, metadata and single-object reads hand the manager's result straight
 * back. Each typed list getter passes the manager a fixed type string plus the caller's parent id
 * and filters, then copies the raw List it gets back into an array of the matching value class.
 * The 0-suffixed methods call their overloaded counterparts, so the remote interface has a
 * distinct name for each variant. Beyond the manager field no state is kept, and the methods shown
 * impose no call order.
 */
package com.prilaro.webservices.compliance.internal;

import com.prilaro.webservices.common.OpenpagesLocale;
import com.prilaro.webservices.compliance.IComplianceWebServices;
import com.prilaro.webservices.compliance.SelectionFilters;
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

import java.util.List;

/**
 * Implements both the service interface and the Remote-based endpoint interface. Its methods leave
 * out the RemoteException the endpoint declares, which Java allows for an implementing method, so
 * local callers need not catch it.
 */
public class ComplianceWebServicesSupport implements IComplianceWebServices, ComplianceWebServicesSupport_SEI {

    /**
     * Created once per instance and shared by every method below. It is package-visible and not
     * final, so code in the same package can replace it, and all forwarding then goes to the
     * replacement.
     */
    ComplianceWebServicesManager cwsManager = new ComplianceWebServicesManager();

    /**
     * Not declared on ComplianceWebServicesSupport_SEI, so remote callers using that interface
     * cannot reach it. The manager's array is returned with no copy or conversion.
     */
    @Override
    public CurrencyMetaData[] getAvailableCurrencies(SecurityToken secToken) {
        return cwsManager.getAvailableCurrencies(secToken);
    }

    @Override
    public String getBaseISOCode(SecurityToken secToken) {
        return cwsManager.getBaseISOCode(secToken);
    }

    /**
     * Passes the object model and locale through together, so the metadata the manager returns is
     * for that object type in that locale.
     */
    @Override
    public MetaDataDetails getMetaData(SecurityToken secToken, BaseComplianceObject baseComplianceObject,
                                       OpenpagesLocale locale) {
        return cwsManager.getMetaData(secToken, baseComplianceObject, locale);
    }

    /**
     * Creates from a base object with no parent id and returns the manager's long result
     * unchanged.
     */
    public long createComplianceObject(SecurityToken secToken, BaseComplianceObject baseObject) {
        return cwsManager.createComplianceObject(secToken, baseObject);
    }

    /**
     * The endpoint interface does not declare this parent-id overload, so remote callers reach it
     * through createComplianceObject0.
     */
    public long createComplianceObject(SecurityToken secToken, long parentId, ComplianceObject complianceObject) {
        return cwsManager.createComplianceObject(secToken, parentId, complianceObject);
    }

    /**
     * Calls the three-argument overload rather than the manager directly, so any change made to
     * that overload also applies to this name.
     */
    public long createComplianceObject0(SecurityToken secToken, long parentId, ComplianceObject complianceObject) {
        return createComplianceObject(secToken, parentId, complianceObject);
    }

    /**
     * The issue and its action item array go to the manager in a single call rather than through
     * separate create calls from here.
     */
    @Override
    public long createIssue(SecurityToken secToken, long parentId, IssueDetails issue,
                                               ActionItemDetails[] actionItems) {
        return cwsManager.createIssue(secToken, parentId, issue, actionItems);
    }

    @Override
    public ComplianceObject[] getComplianceObjects(SecurityToken secToken,
                                                   ComplianceObject complianceObjectModel, SelectionFilters selectionFilters) {
        // The manager returns a raw List, so toArray is statically typed Object[] and needs the
        // cast. Passing a zero-length ComplianceObject array makes toArray allocate an array of
        // exactly the list's size with that runtime type: a 3-element list yields a 3-element
        // ComplianceObject[]. An empty list gives an empty array, a null list throws
        // NullPointerException, and an element that is not a ComplianceObject makes toArray throw
        // ArrayStoreException.
        List coList = cwsManager.getComplianceObjects(secToken, complianceObjectModel, selectionFilters);
        return (ComplianceObject[])coList.toArray(new ComplianceObject[0]);
    }

    @Override
    public ComplianceObject[] getComplianceObjects(SecurityToken secToken, long parentId, ComplianceObject complianceObjectModel,
                                                   SelectionFilters selectionFilters) {
        // Same conversion as the variant without a parent, but the manager also receives parentId.
        // The endpoint interface exposes this variant only as getComplianceObjects0.
        List coList = cwsManager.getComplianceObjects(secToken, parentId, complianceObjectModel, selectionFilters);
        return (ComplianceObject[])coList.toArray(new ComplianceObject[0]);
    }

    /**
     * Exists only to give the parent-id variant its own name on the endpoint interface; it adds no
     * behaviour of its own.
     */
    public ComplianceObject[] getComplianceObjects0(SecurityToken secToken, long parentId, ComplianceObject complianceObjectModel,
                                                    SelectionFilters selectionFilters) {
        return getComplianceObjects(secToken, parentId, complianceObjectModel, selectionFilters);
    }

    public BusinessEntity[] getBusinessEntities(SecurityToken secToken, int hierarchyLevel,
                                                               SelectionFilters selectionFilters) {
        // Unlike getChildBusinessEntities, which uses the same SOXBusEntity string with a parent
        // id, this selects by an int hierarchy level through getComplianceObjectsByLevel. Here the
        // type string comes first in the argument list, and the level is forwarded without any
        // range check.
        List coList = cwsManager.getComplianceObjectsByLevel("SOXBusEntity", secToken, hierarchyLevel, selectionFilters);
        return (BusinessEntity[])coList.toArray(new BusinessEntity[0]);
    }

    /**
     * Returns the manager's object for the id as is; a lookup that finds nothing yields whatever
     * the manager returns.
     */
    public ComplianceObject getComplianceObject(SecurityToken secToken, long id) {
        return cwsManager.getComplianceObject(secToken, id);
    }

    public void updateComplianceObject(SecurityToken secToken, ComplianceObject complianceObject) {
        cwsManager.updateComplianceObject(secToken, complianceObject);
    }

    /**
     * fieldNames and fieldValues are forwarded as two parallel arrays. Their lengths are not
     * compared here and neither array is null-checked, so any such rule rests with the manager.
     */
    public void updateComplianceObject(SecurityToken secToken, long objectId,
                                       String[] fieldNames, String[] fieldValues) {
        cwsManager.updateComplianceObject(secToken, objectId, fieldNames, fieldValues);
    }

    /**
     * Remote callers reach the field-array update only through this name.
     */
    public void updateComplianceObject0(SecurityToken secToken, long objectId,
                                        String[] fieldNames, String[] fieldValues) {
        updateComplianceObject(secToken, objectId, fieldNames, fieldValues);
    }

    /**
     * Reporting periods come back from the manager already as an array, so no conversion happens.
     */
    public ReportingPeriod[] getAvailableReportingPeriods(SecurityToken secToken) {
        return cwsManager.getAvailableReportingPeriods(secToken);
    }


    /**
     * From here on each typed getter follows one shape: a fixed type string tells the manager
     * which kind of object to fetch under parentId, and the list is copied into an array of the
     * paired value class. The string and the class must agree, or toArray throws
     * ArrayStoreException. A new type is added by repeating this shape with its own string and
     * class.
     */
    public Finding[] getFinding(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("Finding",secToken,parentId, selectionFilters);
        return (Finding[])coList.toArray(new Finding[0]);
    }

    
    /**
     * Uses the LossRecovery string. Like getFinding, it is not on
     * ComplianceWebServicesSupport_SEI.
     */
    public LossRecoveryDetails[] getLossRecoveries(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("LossRecovery",secToken,parentId, selectionFilters);
        return (LossRecoveryDetails[])coList.toArray(new LossRecoveryDetails[0]);
    }

    
    /**
     * Pairs the SOXSubprocess string with SubProcessDetails and is one of the getters the endpoint
     * interface declares.
     */
    public SubProcessDetails[] getSubProcesses(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("SOXSubprocess",secToken,parentId, selectionFilters);
        return (SubProcessDetails[])coList.toArray(new SubProcessDetails[0]);
    }

    
    public AuditPhase[] getAuditPhase(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("AuditPhase",secToken,parentId, selectionFilters);
        return (AuditPhase[])coList.toArray(new AuditPhase[0]);
    }

    
    /**
     * Pairs SOXProcess with ProcessDetails and is declared on the endpoint interface.
     */
    public ProcessDetails[] getProcesses(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("SOXProcess",secToken,parentId, selectionFilters);
        return (ProcessDetails[])coList.toArray(new ProcessDetails[0]);
    }

    
    public ApplicationDetails[] getApplications(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("Application",secToken,parentId, selectionFilters);
        return (ApplicationDetails[])coList.toArray(new ApplicationDetails[0]);
    }

    
    public Workpaper[] getWorkpaper(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("Workpaper",secToken,parentId, selectionFilters);
        return (Workpaper[])coList.toArray(new Workpaper[0]);
    }

    
    /**
     * The LossEvent, LossImpact, LossRecovery and ExternalLoss getters each use a separate type
     * string, so every list holds just one of these kinds.
     */
    public LossEventDetails[] getLossEvents(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("LossEvent",secToken,parentId, selectionFilters);
        return (LossEventDetails[])coList.toArray(new LossEventDetails[0]);
    }

    
    public AuditProgram[] getAuditProgram(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("AuditProgram",secToken,parentId, selectionFilters);
        return (AuditProgram[])coList.toArray(new AuditProgram[0]);
    }

    
    /**
     * Reads with the SOXIssue string. The objects come back as IssueDetails, the same class that
     * createIssue accepts.
     */
    public IssueDetails[] getIssues(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("SOXIssue",secToken,parentId, selectionFilters);
        return (IssueDetails[])coList.toArray(new IssueDetails[0]);
    }

    
    /**
     * Action items are read with the SOXTask string, so this string must stay paired with
     * ActionItemDetails.
     */
    public ActionItemDetails[] getActionItems(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("SOXTask",secToken,parentId, selectionFilters);
        return (ActionItemDetails[])coList.toArray(new ActionItemDetails[0]);
    }

    
    public ScenarioAnalysisDetails[] getScenarioAnalysis(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("ScenarioAnalysis",secToken,parentId, selectionFilters);
        return (ScenarioAnalysisDetails[])coList.toArray(new ScenarioAnalysisDetails[0]);
    }

    
    /**
     * Indicators and their values use different strings: KeyPerfIndicator here and
     * KeyPerfIndicatorValue in getKeyPerfIndicatorValues.
     */
    public KeyPerfIndicatorDetails[] getKeyPerfIndicators(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("KeyPerfIndicator",secToken,parentId, selectionFilters);
        return (KeyPerfIndicatorDetails[])coList.toArray(new KeyPerfIndicatorDetails[0]);
    }

    
    /**
     * KeyRiskIndicatorValue is kept separate from the KeyRiskIndicator string in
     * getKeyRiskIndicators, and neither getter is on the endpoint interface.
     */
    public KeyRiskIndicatorValueDetails[] getKeyRiskIndicatorValues(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("KeyRiskIndicatorValue",secToken,parentId, selectionFilters);
        return (KeyRiskIndicatorValueDetails[])coList.toArray(new KeyRiskIndicatorValueDetails[0]);
    }

    
    public RiskAssessmentDetails[] getRiskAssessments(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("RiskAssessment",secToken,parentId, selectionFilters);
        return (RiskAssessmentDetails[])coList.toArray(new RiskAssessmentDetails[0]);
    }

    
    /**
     * Pairs SOXSubaccount with SubAccountDetails; getAccounts uses SOXAccount for the level above.
     */
    public SubAccountDetails[] getSubAccounts(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("SOXSubaccount",secToken,parentId, selectionFilters);
        return (SubAccountDetails[])coList.toArray(new SubAccountDetails[0]);
    }

    
    /**
     * Pairs SOXTestResult with TestResultDetails, distinct from the SOXTest string in getTests.
     */
    public TestResultDetails[] getTestResults(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("SOXTestResult",secToken,parentId, selectionFilters);
        return (TestResultDetails[])coList.toArray(new TestResultDetails[0]);
    }

    
    public KeyRiskIndicatorDetails[] getKeyRiskIndicators(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("KeyRiskIndicator",secToken,parentId, selectionFilters);
        return (KeyRiskIndicatorDetails[])coList.toArray(new KeyRiskIndicatorDetails[0]);
    }

    
    public TestDetails[] getTests(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("SOXTest",secToken,parentId, selectionFilters);
        return (TestDetails[])coList.toArray(new TestDetails[0]);
    }

    
    /**
     * Shares the SOXBusEntity string with getBusinessEntities but selects by parent id through the
     * parent-based manager method.
     */
    public BusinessEntity[] getChildBusinessEntities(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("SOXBusEntity",secToken,parentId, selectionFilters);
        return (BusinessEntity[])coList.toArray(new BusinessEntity[0]);
    }

    
    public Requirement[] getRequirement(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("Requirement",secToken,parentId, selectionFilters);
        return (Requirement[])coList.toArray(new Requirement[0]);
    }

    
    public PersonnelDetails[] getPersonnel(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("Personnel",secToken,parentId, selectionFilters);
        return (PersonnelDetails[])coList.toArray(new PersonnelDetails[0]);
    }

    
    public MandateDetails[] getMandates(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("Mandate",secToken,parentId, selectionFilters);
        return (MandateDetails[])coList.toArray(new MandateDetails[0]);
    }

    
    public InfrastructureDetails[] getInfrastructure(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("Infrastructure",secToken,parentId, selectionFilters);
        return (InfrastructureDetails[])coList.toArray(new InfrastructureDetails[0]);
    }

    
    /**
     * Pairs SOXAccount with AccountDetails and is declared on the endpoint interface.
     */
    public AccountDetails[] getAccounts(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("SOXAccount",secToken,parentId, selectionFilters);
        return (AccountDetails[])coList.toArray(new AccountDetails[0]);
    }

    
    public Assignment[] getAssignment(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("Assignment",secToken,parentId, selectionFilters);
        return (Assignment[])coList.toArray(new Assignment[0]);
    }

    
    /**
     * Pairs SOXControl with ControlDetails, separate from SOXControlObjective in
     * getControlObjectives.
     */
    public ControlDetails[] getControls(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("SOXControl",secToken,parentId, selectionFilters);
        return (ControlDetails[])coList.toArray(new ControlDetails[0]);
    }

    
    /**
     * Pairs SOXRisk with RiskDetails; RiskAssessment uses its own string in getRiskAssessments.
     */
    public RiskDetails[] getRisks(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("SOXRisk",secToken,parentId, selectionFilters);
        return (RiskDetails[])coList.toArray(new RiskDetails[0]);
    }

    
    public IncidentDetails[] getIncidents(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("Incident",secToken,parentId, selectionFilters);
        return (IncidentDetails[])coList.toArray(new IncidentDetails[0]);
    }

    
    public LossImpactDetails[] getLossImpacts(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("LossImpact",secToken,parentId, selectionFilters);
        return (LossImpactDetails[])coList.toArray(new LossImpactDetails[0]);
    }

    
    public ExternalLossDetails[] getExternalLoss(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("ExternalLoss",secToken,parentId, selectionFilters);
        return (ExternalLossDetails[])coList.toArray(new ExternalLossDetails[0]);
    }

    
    /**
     * Submandate and Mandate are distinct strings, so getMandates does not return submandates
     * through this pairing.
     */
    public SubmandateDetails[] getSubmandates(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("Submandate",secToken,parentId, selectionFilters);
        return (SubmandateDetails[])coList.toArray(new SubmandateDetails[0]);
    }

    
    public ControlObjectiveDetails[] getControlObjectives(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("SOXControlObjective",secToken,parentId, selectionFilters);
        return (ControlObjectiveDetails[])coList.toArray(new ControlObjectiveDetails[0]);
    }

    
    public ServiceDetails[] getServices(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("Service",secToken,parentId, selectionFilters);
        return (ServiceDetails[])coList.toArray(new ServiceDetails[0]);
    }

    
    /**
     * The last of the parent-based getters; like the other KeyPerfIndicator getter, it is not on
     * the endpoint interface.
     */
    public KeyPerfIndicatorValueDetails[] getKeyPerfIndicatorValues(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) {
        List coList = cwsManager.getComplianceObjects("KeyPerfIndicatorValue",secToken,parentId, selectionFilters);
        return (KeyPerfIndicatorValueDetails[])coList.toArray(new KeyPerfIndicatorValueDetails[0]);
    }
}
