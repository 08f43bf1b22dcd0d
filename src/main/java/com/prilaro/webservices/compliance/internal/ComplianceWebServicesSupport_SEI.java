/*
 * Declares the remote endpoint contract for part of the compliance operations that
 * ComplianceWebServicesSupport implements; each method declares RemoteException, as
 * java.rmi.Remote interfaces require. Overloads that take a parent id or field arrays appear only
 * under 0-suffixed names, so each declared operation name has a single signature. The typed
 * getters return arrays of value classes, and the implementation converts manager lists into them.
 */
package com.prilaro.webservices.compliance.internal;

import com.prilaro.webservices.common.OpenpagesLocale;
import com.prilaro.webservices.compliance.SelectionFilters;
import com.prilaro.webservices.compliance.vo.AccountDetails;
import com.prilaro.webservices.compliance.vo.ActionItemDetails;
import com.prilaro.webservices.compliance.vo.BaseComplianceObject;
import com.prilaro.webservices.compliance.vo.BusinessEntity;
import com.prilaro.webservices.compliance.vo.ComplianceObject;
import com.prilaro.webservices.compliance.vo.ControlDetails;
import com.prilaro.webservices.compliance.vo.ControlObjectiveDetails;
import com.prilaro.webservices.compliance.vo.IssueDetails;
import com.prilaro.webservices.compliance.vo.ProcessDetails;
import com.prilaro.webservices.compliance.vo.ReportingPeriod;
import com.prilaro.webservices.compliance.vo.RiskDetails;
import com.prilaro.webservices.compliance.vo.SubAccountDetails;
import com.prilaro.webservices.compliance.vo.SubProcessDetails;
import com.prilaro.webservices.compliance.vo.TestDetails;
import com.prilaro.webservices.compliance.vo.TestResultDetails;
import com.prilaro.webservices.metadata.MetaDataDetails;
import com.prilaro.webservices.security.SecurityToken;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Extending Remote marks this as a remote interface; the implementing class may drop the throws
 * clause, but callers through this type must handle RemoteException.
 */
public interface ComplianceWebServicesSupport_SEI extends Remote {
    
    /**
     * The issue and its action items travel in one call, so a remote client creates both in a
     * single round trip.
     */
    public long createIssue(SecurityToken secToken, long parentId, IssueDetails issue,
                                               ActionItemDetails[] actionItems) throws RemoteException;
    
    public MetaDataDetails getMetaData(SecurityToken secToken, BaseComplianceObject baseComplianceObject,
                                       OpenpagesLocale locale) throws RemoteException;
                                       
    /**
     * Child business entities are selected by parent id here, while getBusinessEntities selects by
     * hierarchy level.
     */
    public BusinessEntity[] getChildBusinessEntities(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) throws RemoteException;

    
    public ProcessDetails[] getProcesses(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) throws RemoteException;

    
    public RiskDetails[] getRisks(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) throws RemoteException;

    
    public ControlDetails[] getControls(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) throws RemoteException;

    
    public ControlObjectiveDetails[] getControlObjectives(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) throws RemoteException;

    
    public TestDetails[] getTests(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) throws RemoteException;

    
    /**
     * Carries the parent-id create under its own name, because createComplianceObject is declared
     * here only with a base object.
     */
    public long createComplianceObject0(SecurityToken secToken, long parentId, ComplianceObject complianceObjectModel) throws RemoteException;

    
    /**
     * Keeps the plain name because the variant without a parent id is the only one declared with
     * it.
     */
    public ComplianceObject[] getComplianceObjects(SecurityToken secToken,
                                                            ComplianceObject complianceObjectModel, SelectionFilters selectionFilters) throws RemoteException;

    
    /**
     * Parent-scoped query under a distinct name; the implementation forwards it to its
     * four-argument getComplianceObjects.
     */
    public ComplianceObject[] getComplianceObjects0(SecurityToken secToken, long parentId, ComplianceObject complianceObjectModel,
                                                            SelectionFilters selectionFilters) throws RemoteException;

    
    /**
     * The level is an int, unlike the long ids used by the parent-based getters.
     */
    public BusinessEntity[] getBusinessEntities(SecurityToken secToken, int hierarchyLevel,
                                                               SelectionFilters selectionFilters) throws RemoteException;

    
    public SubProcessDetails[] getSubProcesses(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) throws RemoteException;

    
    public TestResultDetails[] getTestResults(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) throws RemoteException;

    
    public IssueDetails[] getIssues(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) throws RemoteException;

    
    public ActionItemDetails[] getActionItems(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) throws RemoteException;

    
    public AccountDetails[] getAccounts(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) throws RemoteException;

    
    public SubAccountDetails[] getSubAccounts(SecurityToken secToken, long parentId, SelectionFilters selectionFilters) throws RemoteException;
    
    public ComplianceObject getComplianceObject(SecurityToken secToken, long id) throws RemoteException;
    
    public long createComplianceObject(SecurityToken secToken, BaseComplianceObject baseObject) throws RemoteException;
    
    public void updateComplianceObject(SecurityToken secToken, ComplianceObject complianceObject) throws RemoteException;
    
    /**
     * fieldNames and fieldValues are parallel arrays; no length match is declared or checked at
     * this level.
     */
    public void updateComplianceObject0(SecurityToken secToken, long objectId,
                                             String[] fieldNames, String[] fieldValues) throws RemoteException;
                                             
   /**
    * Takes only the token, with no parent or filter, so the whole available list comes back in one
    * array.
    */
   public ReportingPeriod[] getAvailableReportingPeriods(SecurityToken secToken) throws RemoteException;
    
}
