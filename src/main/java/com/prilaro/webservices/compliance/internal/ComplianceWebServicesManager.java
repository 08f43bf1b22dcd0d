/*
 * Serves the compliance web-service operations: each public method resolves an application session
 * from the caller's SecurityToken, takes the repository, metadata and admin services from it, and
 * then delegates to ComplianceServiceUtil or to those services. Most methods first call
 * initialize, which fills the static default set id and publishes a content-type-to-root-folder
 * map once per class loader. Writes run inside a session transaction that is rolled back on any
 * exception, and every failure is rethrown through OpenpagesWebServicesException. Reads build a
 * repository search from SelectionFilters and convert the found resource nodes, with their
 * association trees, into compliance value objects, attaching children to typed array setters by
 * reflection.
 */
package com.prilaro.webservices.compliance.internal;

import com.prilaro.apps.service.object.ObjectService;
import com.prilaro.apps.service.util.ApplicationParameters;
import com.prilaro.apps.session.OPAppContext;
import com.prilaro.apps.session.OPAppSession;
import com.prilaro.sdk.admin.AdminService;
import com.prilaro.sdk.admin.currency.Currency;
import com.prilaro.sdk.admin.currency.CurrencyOptions;
import com.prilaro.sdk.common.OPTransaction;
import com.prilaro.sdk.i18n.I18NService;
import com.prilaro.sdk.i18n.LocaleId;
import com.prilaro.sdk.i18n.LocaleNotFoundException;
import com.prilaro.sdk.metadata.BundleType;
import com.prilaro.sdk.metadata.ContentType;
import com.prilaro.sdk.metadata.ContentTypeId;
import com.prilaro.sdk.metadata.ContentTypeSummary;
import com.prilaro.sdk.metadata.MetaDataService;
import com.prilaro.sdk.metadata.PropertyType;
import com.prilaro.sdk.repository.Label;
import com.prilaro.sdk.repository.NodeListOptions;
import com.prilaro.sdk.repository.RepositoryService;
import com.prilaro.sdk.repository.Resource;
import com.prilaro.sdk.repository.ResourceId;
import com.prilaro.sdk.repository.ResourceNode;
import com.prilaro.sdk.repository.ResourceSummary;
import com.prilaro.sdk.repository.SetId;
import com.prilaro.sdk.search.AdvancedSearchCriteria;
import com.prilaro.sdk.search.Condition;
import com.prilaro.sdk.search.SearchCriteria;
import com.prilaro.sdk.search.SimpleCondition;
import com.prilaro.sdk.search.Value;
import com.prilaro.webservices.common.OpenpagesLocale;
import com.prilaro.webservices.common.OpenpagesWebServicesException;
import com.prilaro.webservices.compliance.ComplianceServiceUtil;
import com.prilaro.webservices.compliance.PropertyFieldFilter;
import com.prilaro.webservices.compliance.SelectionFilter;
import com.prilaro.webservices.compliance.SelectionFilters;
import com.prilaro.webservices.compliance.property.EnumerationSelection;
import com.prilaro.webservices.compliance.property.PropertyField;
import com.prilaro.webservices.compliance.vo.ActionItemDetails;
import com.prilaro.webservices.compliance.vo.BaseComplianceObject;
import com.prilaro.webservices.compliance.vo.BusinessEntity;
import com.prilaro.webservices.compliance.vo.ComplianceObject;
import com.prilaro.webservices.compliance.vo.IssueDetails;
import com.prilaro.webservices.compliance.vo.ReportingPeriod;
import com.prilaro.webservices.metadata.CurrencyMetaData;
import com.prilaro.webservices.metadata.MetaDataDetails;
import com.prilaro.webservices.security.SecurityToken;
import com.prilaro.webservices.utils.OpenpagesSessionAdapter;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * This class represent the implementation for compliance object related web
 * service operations.
 *
 */
public class ComplianceWebServicesManager {
    /**
     * Shared by all instances and threads. It is written after DEFAULT_SET_ID and the published
     * path map, so a thread that reads true through this volatile field also sees those earlier
     * writes.
     */
    private static volatile boolean sIsInitialized = false;
    /**
     * Filled by initialize from the set named "SOX.ProjectDefault". getComplianceObjects passes it
     * to every hierarchy search, so initialize has to succeed before any search runs.
     */
    private static SetId DEFAULT_SET_ID;

    /**
     * Initializes Compliance WS Manager
     * @param repositoryService
     *            RepositoryService
     * @param metaDataService
     *            MetaDataService
     * @throws Exception
     */
    private void initialize(RepositoryService repositoryService, MetaDataService metaDataService) throws Exception {
    	
        // The map is built before the flag test, but it is only filled and handed to
        // ComplianceServiceUtil when initialization actually runs.
        HashMap contentTypePathMap = new HashMap();
        
        // Fast path: after one call completes initialization, later calls skip the lookups and the
        // lock entirely.
        if (!sIsInitialized) {
            // Callers doing first-time setup are serialized on ComplianceServiceUtil's class
            // object, the same class that receives the path map.
            synchronized (ComplianceServiceUtil.class) {
                try {
                    // If the named set cannot be found or read, the exception reaches the catch
                    // below, and no field has been changed yet.
                    DEFAULT_SET_ID = repositoryService.getSet("SOX.ProjectDefault").getSetId();

                    // map each content type name to its root folder path
                    ArrayList contentTypeList = metaDataService.getContentTypeList();
                    ContentTypeSummary contentTypeSummary = null;
                    String rootFolderPath = "";
                    String contentTypeName = "";
                    // Each summary adds its name mapped to its root folder path. If two summaries
                    // share a name, the later one's path wins.
                    for (int i = 0; i < contentTypeList.size(); i++) {
                        contentTypeSummary = (ContentTypeSummary) contentTypeList.get(i);
                        rootFolderPath = contentTypeSummary.getRootFolderPath();
                        contentTypeName = contentTypeSummary.getName();
                        contentTypePathMap.put(contentTypeName, rootFolderPath);
                    }

                    // The map is published before the flag is set, so any caller that sees the
                    // flag as true finds the map already in place.
                    ComplianceServiceUtil.setContentTypePathMap(contentTypePathMap);
                    sIsInitialized = true;

                } catch (Exception e) {
                    // A failure leaves the flag false, so the next service call retries the whole
                    // setup. The exception goes up to the public method, which reports it through
                    // the web-service exception handler.
                    sIsInitialized = false;
                    throw e;
                }
            }
        }
    }

    /**
     * Converts a list of ResourceNode API objects to ComplianceObject objects.
     * @param metaDataService
     *            MetaDataService
     * @param adminService
     *            AdminService
     * @param resourceNodes
     *            List
     * @param filters
     *            SelectionFilters
     * @return List
     * @throws Exception
     */
    private List convertToComplianceObject(MetaDataService metaDataService, AdminService adminService, List resourceNodes, SelectionFilters filters) throws Exception {
        // The result keeps the order of the search results, and each top-level object carries its
        // fully converted association subtree.
        ArrayList complianceObjects = new ArrayList();
        BaseComplianceObject bco = null;
        ResourceNode resNode = null;
        Resource resource = null;
        ContentTypeId contentTypeId = null;
        String contentTypeName = null;
        for (int i = 0; i < resourceNodes.size(); i++) {
            resNode = (ResourceNode) resourceNodes.get(i);
            resource = resNode.getResource();
            // Nodes without a resource are skipped, so the result can be shorter than the input
            // list.
            if (resource != null) {
                contentTypeId = resource.getContentTypeId();
                // The content type id is turned into a name because both value-object selection
                // and full-path extraction work by name.
                contentTypeName = metaDataService.getContentTypeNameForId(contentTypeId);

                bco = convertToComplianceObject(metaDataService, adminService, resource, contentTypeName, filters);

                if (bco != null) {
                    // The subtree is attached before the object is added, so callers never see a
                    // top-level object whose associations are still missing.
                    retrieveHierarchy(metaDataService, adminService, bco, resNode, filters);
                    complianceObjects.add(bco);
                }
            }
        }
        return complianceObjects;
    }

    /**
     * Gets the hierarchy of ComplianceObject API objects.
     * @param bco
     *            BaseComplianceObject
     * @param resNode
     *            ResourceNode
     * @param filters
     *            SelectionFilters
     * @throws Exception
     */
    private void retrieveHierarchy(MetaDataService metaDataService, AdminService adminService, BaseComplianceObject bco, ResourceNode resNode, SelectionFilters filters) throws Exception {
        // A node's associations are its children. Each child is converted and then recursed into
        // depth-first, so the whole association tree under resNode is built before this method
        // returns.
        List childNodes = resNode.getAssociations();
        ResourceNode resourceNode = null;
        Resource resource = null;
        ContentTypeId contentTypeId = null;
        String contentTypeName = null;

        BaseComplianceObject childComplianceObject = null;

        // Children are grouped by content type name, and each list keeps the order in which the
        // associations were visited.
        HashMap childComplianceObjectMap = new HashMap();
        for (int i = 0; i < childNodes.size(); i++) {
            resourceNode = (ResourceNode) childNodes.get(i);
            resource = resourceNode.getResource();

            contentTypeId = resource.getContentTypeId();
            contentTypeName = metaDataService.getContentTypeNameForId(contentTypeId);

            childComplianceObject = convertToComplianceObject(metaDataService, adminService, resource, contentTypeName, filters);
            retrieveHierarchy(metaDataService, adminService, childComplianceObject, resourceNode, filters);

            // The grouping key comes from the converted child's value-object type, so generic
            // ComplianceObject children share one key.
            populateComplianceObjectMap(childComplianceObjectMap, BaseComplianceObjectUtil.getContentTypeName(childComplianceObject), childComplianceObject);

        }

        // Only ComplianceObject parents receive children. For other BaseComplianceObject types the
        // converted subtree is built and then dropped.
        if (bco instanceof ComplianceObject) {
            ComplianceObject baseObject = (ComplianceObject) bco;
            // This fills every typed child array the parent's class declares a setter for, matched
            // by content type name.
            setChildAssociationsToParent(baseObject, childComplianceObjectMap);

            // set the null associations OPC to the custom association object.
            List customAssociatedObjects = (List) childComplianceObjectMap.get(BaseComplianceObjectUtil.DEFAULT_CONTENT_TYPE);

            // Children under the default content type are skipped by setChildAssociationsToParent.
            // They reach the parent only through this generic array, and only when filters are
            // present and ask for custom associations.
            if (customAssociatedObjects != null && filters != null && filters.getDoesIncludeCustomAssociations()) {
                ComplianceObject[] associatedComplianceObjects = (ComplianceObject[]) customAssociatedObjects.toArray(new ComplianceObject[0]);
                baseObject.setAssociatedComplianceObjects(associatedComplianceObjects);
            }

            // A throwaway IssueDetails instance is used only to ask for the issue content type
            // name. When several issues are associated, only the first one visited is set.
            List issues = (List) childComplianceObjectMap.get(BaseComplianceObjectUtil.getContentTypeName(new IssueDetails()));

            if (issues != null && issues.size() > 0) {
                baseObject.setIssue((IssueDetails) issues.get(0));
            }

        }

    }

    /**
     * This appends to the list for the given key and creates the list on first use.
     */
    private void populateComplianceObjectMap(HashMap assocMap, String contentTypeName, BaseComplianceObject object) {
        List childObjects = (List) assocMap.get(contentTypeName);
        if (childObjects == null) {
            childObjects = new ArrayList();
        }
        childObjects.add(object);
        assocMap.put(contentTypeName, childObjects);
    }

    /**
     * Walks only the methods declared directly on the object's class, so setters inherited from
     * superclasses are not considered. For example, a method taking IssueDetails[] leads to an
     * IssueDetails instance being created, its content type name being looked up, and the grouped
     * children being passed as an IssueDetails[].
     */
    private void setChildAssociationsToParent(BaseComplianceObject baseObject, HashMap childObjects) throws Exception {
        Class base = baseObject.getClass();
        Method[] methods = base.getDeclaredMethods();
        Class[] param;
        for (int i = 0; i < methods.length; i++) {
            param = methods[i].getParameterTypes();
            // Only the first parameter is examined. Methods without parameters, or whose first
            // parameter is not an array, are ignored.
            if (param == null || param.length == 0 || (!param[0].isArray())) {
                continue;
            }
            Class childClass = param[0].getComponentType();
            // The component type is instantiated through its no-argument constructor purely to
            // learn its content type name. An exception thrown here propagates and aborts the
            // whole conversion.
            Object object = childClass.newInstance();
            if (object instanceof BaseComplianceObject) {
                String contentTypeName = BaseComplianceObjectUtil.getContentTypeName((BaseComplianceObject) object);
                // A null type name or the default type is skipped here; default-type children are
                // handled by retrieveHierarchy's generic array instead.
                if (contentTypeName == null || contentTypeName.equals(BaseComplianceObjectUtil.DEFAULT_CONTENT_TYPE)) {
                    continue;
                }
                List assocObjects = (List) childObjects.get(contentTypeName);
                if (assocObjects != null) {
                    // A correctly typed array is built because Method.invoke rejects an Object[]
                    // argument for a parameter such as IssueDetails[].
                    Object[] os = assocObjects.toArray((Object[])Array.newInstance(childClass, 0));
                    methods[i].invoke(baseObject, new Object[] {
                        os
                    });
                }
            }
        }

    }

    /**
     * Converts a Resource API object to a ComplianceObject object.
     * @param metaDataService
     *            MetaDataService
     * @param adminService
     *            AdminService
     * @param resource
     *            Resource
     * @param contentTypeName
     *            Name of the content type
     * @param filters
     *            SelectionFilters
     * @throws Exception
     */
    private BaseComplianceObject convertToComplianceObject(MetaDataService metaDataService, AdminService adminService, Resource resource, String contentTypeName, SelectionFilters filters) throws Exception {
        // The utility chooses a value-object subclass by content type name. An unknown name gives
        // null, and the object then falls back to a generic ComplianceObject that carries the type
        // name.
        BaseComplianceObject bro = BaseComplianceObjectUtil.getInstance(contentTypeName);

        if (bro == null) {
            bro = new ComplianceObject();
            bro.setObjectTypeName(contentTypeName);
        }

        bro.setId(resource.getResourceId().getId());
        bro.setParentId(resource.getParentFolderId().getId());
        // The stored resource name goes through removeExtension. This matches
        // getComplianceObjects, which appends ".txt" to name filters so they compare against
        // stored names.
        bro.setName(ComplianceServiceUtil.removeExtension(resource.getName()));
        bro.setDescription(resource.getDescription());

        // Each date is wrapped in a new Calendar that uses the JVM's default time zone and locale.
        Calendar creationDate = Calendar.getInstance();
        creationDate.setTime(resource.getCreationDate());

        Calendar modifiedDate = Calendar.getInstance();
        modifiedDate.setTime(resource.getModifiedDate());

        bro.setCreationDate(creationDate);
        bro.setModifiedDate(modifiedDate);
        bro.setCreator(resource.getCreator().toString());
        bro.setModifier(resource.getModifiedById().toString());
        bro.setIsCheckedOut(resource.getCheckedOut());
        bro.setIsLocked(resource.getIsLocked());
        bro.setObjectTypeId(resource.getContentTypeId().getId());
        bro.setObjectTypeName(contentTypeName);
        // The full path is derived from the repository path together with the content type name.
        bro.setFullPath(ComplianceServiceUtil.extractFullPath(resource.getFullPath(), contentTypeName));

        // 13 is only an initial capacity; the list grows as the utility adds fields.
        List set = new ArrayList(13);
        // The utility fills the list with the resource's property fields, applying the filters and
        // using the admin service.
        ComplianceServiceUtil.convertVersionToPropertyFields(metaDataService, resource, set, filters, adminService);

        // Only ComplianceObject instances store the property fields. For other value-object types
        // the list is filled and then discarded.
        if (bro instanceof ComplianceObject) {
            ComplianceObject co = (ComplianceObject) bro;
            co.setProperties((PropertyField[]) set.toArray(new PropertyField[0]));
        }

        return bro;
    }

    /**
     * Creates an issue.
     * @param securityToken
     *            SecurityToken
     * @param parentId
     *            long
     * @param issue
     *            IssueDetails
     * @param actionItemDetails
     *            ActionItemDetails[]
     * @return id of the issue
     */
    public long createIssue(SecurityToken securityToken, long parentId, IssueDetails issue, ActionItemDetails[] actionItemDetails) {

        // The session is resolved outside the try so the catch can use it. A failure while
        // resolving the token therefore propagates without going through the handler.
        OPAppSession session = OpenpagesSessionAdapter.get(securityToken).getOPAppSession();
        OPTransaction transaction = null;
        RepositoryService repositoryService;
        MetaDataService metaDataService;
        AdminService adminService;
        try {

            repositoryService = session.getRepositoryService();
            metaDataService = session.getMetaDataService();
            adminService = session.getAdminService();
            // initialize runs before the transaction is obtained. If it fails, transaction is
            // still null and the catch skips the rollback.
            initialize(repositoryService, metaDataService);

            transaction = session.getTransaction();
            transaction.begin();
            // The issue and its action items are written through the utility inside the
            // transaction, and the new issue's id is returned after the commit.
            long id = ComplianceServiceUtil.createOrUpdateIssue(repositoryService, metaDataService, parentId, issue, actionItemDetails, adminService);
            transaction.commit();
            return id;
        } catch (Exception e) {
            try {
                if (transaction != null) {
                    // A rollback failure is only logged, so the caller always receives the
                    // original exception e.
                    transaction.rollback();
                }
            } catch (Exception exception) {
                session.getLogger().error(exception);
            }
            // The handler converts e into an exception that is thrown to the service caller.
            throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(session, 0, e);
        }

    }

    /**
     * Retrieves meta data properties of a given content type.
     * @param securityToken
     *            SecurityToken
     * @param bro
     *            BaseComplianceObject
     * @param localeInfo
     *            OpenpagesLocale
     * @return MetaDataDetails
     */
    public MetaDataDetails getMetaData(SecurityToken securityToken, BaseComplianceObject bro, OpenpagesLocale localeInfo) {
        // A read-only path with no transaction: it initializes, resolves the requested locale, and
        // lets the utility build metadata for the value object's type.
        OPAppSession session = OpenpagesSessionAdapter.get(securityToken).getOPAppSession();
        RepositoryService repositoryService;
        MetaDataService metaDataService;
        I18NService i18nService;
        try {
            repositoryService = session.getRepositoryService();
            metaDataService = session.getMetaDataService();
            i18nService = session.getI18NService();
            initialize(repositoryService, metaDataService);
            return ComplianceServiceUtil.getMetaData(metaDataService, i18nService, bro, getLocale(i18nService, localeInfo));
        } catch (Exception e) {
            throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(session, 0, e);
        }

    }

    /**
     * Stores the association set id in the session's app context under SET_ID before obtaining the
     * services, then creates the object under parentId inside a transaction.
     */
    public long createComplianceObject(SecurityToken securityToken, long parentId, ComplianceObject bo) {
        OPAppSession session = OpenpagesSessionAdapter.get(securityToken).getOPAppSession();
        OPTransaction transaction = null;
        ObjectService objectService;
        RepositoryService repositoryService;
        MetaDataService metaDataService;
        AdminService adminService;
        try {
            SetId setId = ApplicationParameters.getAssociationSetId(session);
            session.setAppContextAttribute(OPAppContext.SET_ID, setId);
            objectService = session.getObjectService();
            repositoryService = session.getRepositoryService();
            metaDataService = session.getMetaDataService();
            adminService = session.getAdminService();
            initialize(repositoryService, metaDataService);
            transaction = session.getTransaction();
            transaction.begin();
            // The utility returns the created or updated resource, and only its numeric resource
            // id is handed back.
            long id = ComplianceServiceUtil.createOrUpdateComplianceObject(objectService, repositoryService, metaDataService, parentId, bo, adminService).getResourceId().getId();
            transaction.commit();

            return id;
        } catch (Exception e) {
            try {
                if (transaction != null) {
                    transaction.rollback();
                }
            } catch (Exception exception) {
                session.getLogger().error(exception);
            }
            throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(session, 0, e);
        }
    }

    /**
     * Searches every object of the value object's content type with no parent restriction (parent
     * 0) at association level 1.
     */
    public List getComplianceObjects(SecurityToken securityToken, ComplianceObject co, SelectionFilters filters) {

        // The content type name is derived from the value object's class by the utility.
        String contentTypeName = BaseComplianceObjectUtil.getContentTypeName(co);
        return getComplianceObjects(contentTypeName, securityToken, 0L, 1, filters);
    }

    /**
     * Same as the previous overload, but restricted to the given parent.
     */
    public List getComplianceObjects(SecurityToken securityToken, long parentId, ComplianceObject bco, SelectionFilters filters) {

        String contentTypeName = BaseComplianceObjectUtil.getContentTypeName(bco);
        return getComplianceObjects(contentTypeName, securityToken, parentId, 1, filters);
    }

    /**
     * Takes a content type name directly instead of a value object and uses level 1.
     */
    public List getComplianceObjects(String contentTypeName, SecurityToken securityToken, long parentId, SelectionFilters filters) {
        return getComplianceObjects(contentTypeName, securityToken, parentId, 1, filters);
    }

    /**
     * Searches without a parent restriction at the caller's association level.
     */
    public List getComplianceObjectsByLevel(String contentTypeName, SecurityToken securityToken, int level, SelectionFilters filters) {
        return getComplianceObjects(contentTypeName, securityToken, 0L, level, filters);
    }

    /**
     * Checks every property of every bundle of the content type, first against a bundle-qualified
     * key and then against the bare property name. For example, property "Status" in bundle
     * "General" uses a filter named "Status.General" if there is one, otherwise "Status"; a
     * bare-name filter matches that property in every bundle.
     */
    private static void extractPropertyConditions(ContentType contentType, List propConditions, SelectionFilters filters, Map map) throws Exception {
        List bundleTypeList = contentType.getBundleTypes();
        int size = bundleTypeList.size();
        for (int i = 0; i < size; i++) {

        	BundleType bundleType = (BundleType)bundleTypeList.get(i);
            List propertyTypeList = bundleType.getPropertyTypes();
            int psize = propertyTypeList.size();
            for (int j = 0; j < psize; j++) {
                PropertyType ptype = (PropertyType)propertyTypeList.get(j);
                PropertyFieldFilter pfFilter = (PropertyFieldFilter)map.get(ptype.getName() + "." + bundleType.getName());
                // The assignment inside the condition runs only when the qualified lookup found
                // nothing, so a qualified filter always wins over the bare one.
                if(pfFilter != null || (pfFilter = (PropertyFieldFilter)map.get(ptype.getName())) != null) {

                    Value value = extractValueFromPropertyFilter(pfFilter);
                    int op = getComparisonOperator(pfFilter);
                    // Filters with none of the comparison flags set yield -1 and add no condition.
                    if(op != -1) {
                        SimpleCondition sc = new SimpleCondition(ptype.getPropertyTypeId(), op, value);
                        propConditions.add(sc);
                    }
                }
            }
        }
    }

    /**
     * Keys the filters by their property field name, so a later filter with the same name replaces
     * an earlier one. Entries without a property are skipped. When a filter is present, its
     * property-filter array is read directly and must not be null.
     */
    private static HashMap convertPropertyFiltersToMap(SelectionFilters filters) {
        HashMap map = new HashMap(11);
        if (filters != null) {

            SelectionFilter filter = filters.getFilter();

            if (filter != null) {
                PropertyFieldFilter[] pfFilters = filter.getPropertyFieldFilters();
                int length = pfFilters.length;
                for (int i = 0; i < length; i++) {
                    PropertyField pf = pfFilters[i].getProperty();
                    if (pf != null) {
                        map.put(pf.getName(), pfFilters[i]);
                    }
                }
                return map;
            }

        }
        // Missing filters or a missing filter give an empty map, which makes every later lookup
        // return null and so adds no conditions.
        return map;
    }

    /**
     * The first flag that is set wins, checked in the order equal, greater-or-equal, greater,
     * less, less-or-equal, not-equal. A filter with both isEqual and isNotEqual set therefore
     * yields 1, and a filter with no flag set yields -1.
     */
    private static int getComparisonOperator(PropertyFieldFilter pfFilter) {

        int op = -1;
        if (pfFilter.getIsEqual()) {
            op = 1;
        } else if (pfFilter.getIsGreaterEqual()) {
            op = 6;
        } else if (pfFilter.getIsGreaterThan()) {
            op = 5;
        } else if (pfFilter.getIsLessThan()) {
            op = 3;
        } else if (pfFilter.getIsLessEqual()) {
            op = 4;
        } else if (pfFilter.getIsNotEqual()) {
            op = 2;
        }
        return op;
    }

    /**
     * The property's type flags are tested in the order boolean, string, double, date, integer,
     * enumeration, and anything else falls back to the raw getValue text.
     */
    private static Value extractValueFromPropertyFilter(PropertyFieldFilter pfFilter) {

        PropertyField pf = pfFilter.getProperty();
        Value value;
        if (pf.getIsBooleanType()) {
            value = new Value(pf.getBooleanValue());
        } else if (pf.getIsStringType()) {
            value = new Value(pf.getStringValue());
        } else if (pf.getIsDoubleType()) {
            value = new Value(pf.getDoubleValue());
        } else if (pf.getIsDateType()) {
            // The Calendar is reduced to a Date for the search value.
            value = new Value(pf.getDateValue().getTime());
        } else if (pf.getIsIntegerType()) {
            value = new Value(pf.getIntegerValue());
        } else if (pf.getIsEnumType()) {
            // Enumerations compare by the first selection's index as text, so a selected index of
            // 3 becomes "3". Later selections are ignored, and an empty selection array falls back
            // to the raw value.
            EnumerationSelection[] selections = pf.getEnumerationSelections();
            if (selections.length > 0)
                value = new Value(String.valueOf(selections[0].getSelectedIndex()));
            else
                value = new Value(pf.getValue());

        } else {
            value = new Value(pf.getValue());
        }

        return value;

    }

    /**
     * Retrieves compliance objects of a given content type.
     * @param contentTypeName
     *            Name of the content type
     * @param securityToken
     *            SecurityToken
     * @param parentId
     *            ID of an object's parent
     * @param level
     *            int number for relation level
     * @param filters
     *            SelectionFilters
     */
    public List getComplianceObjects(String contentTypeName, SecurityToken securityToken, long parentId, int level, SelectionFilters filters) {
        OPAppSession session;
        RepositoryService repositoryService;
        List resources;
        MetaDataService metaDataService;
        AdminService adminService;

        session = OpenpagesSessionAdapter.get(securityToken).getOPAppSession();
        try {
            repositoryService = session.getRepositoryService();
            metaDataService = session.getMetaDataService();
            adminService = session.getAdminService();

            initialize(repositoryService, metaDataService);
            // The content type is looked up by name. Its id restricts the search, and its bundles
            // decide which filters become property conditions.
            ContentType contentType = metaDataService.getContentType(contentTypeName);
            ArrayList conditions = new ArrayList();
            Condition sc = null;

            HashMap map = convertPropertyFiltersToMap(filters);
            // "modifiedDate" and "name" are resource attributes, so they are matched by literal
            // key and become plain conditions rather than property conditions.
            PropertyFieldFilter pff = (PropertyFieldFilter) map.get("modifiedDate");
            if (pff != null) {
                Value value = extractValueFromPropertyFilter(pff);
                int op = getComparisonOperator(pff);
                if (op != -1) {
                    conditions.add(new SimpleCondition("modifiedDate", op, value));
                }
            }

            // For example, a name filter of "Risk A" is searched as "Risk A.txt".
            pff = (PropertyFieldFilter) map.get("name");
            if (pff != null) {
                Value value = extractValueFromPropertyFilter(pff);
                // stored resource names carry a ".txt" extension
                value = new Value(value.getStringValue() + ".txt");
                int op = getComparisonOperator(pff);
                if (op != -1) {
                    conditions.add(new SimpleCondition("name", op, value));
                }
            }

            ArrayList propConditions = new ArrayList();
            extractPropertyConditions(contentType, propConditions, filters, map);
            SearchCriteria criteria = null;
            // Property conditions exist only if the map held entries, and the map is non-empty
            // only when filters and its filter are non-null, so filters.getFilter() below is never
            // null here.
            if (propConditions.size() > 0) {
                AdvancedSearchCriteria advancedSearchCriteria = new AdvancedSearchCriteria();
                criteria = advancedSearchCriteria;
                advancedSearchCriteria.setPropertyConditions(propConditions);
                SelectionFilter filter = filters.getFilter();
                // isAnd sets flag 1 and isOr sets flag 2. If neither is set, the criteria keep
                // their own default.
                if (filter.getIsAnd()) {
                    advancedSearchCriteria.setAndOrFlag(1);
                } else if (filter.getIsOr()) {
                    advancedSearchCriteria.setAndOrFlag(2);
                }
            } else {
                criteria = new SearchCriteria();
            }

            // The resource-level conditions go onto whichever criteria type was chosen, so an
            // advanced search carries both lists.
            criteria.setConditions(conditions);

            // The scope is the repository root including subfolders. Narrowing comes only from the
            // set, parent, content type, level and conditions.
            ResourceSummary rSummary = repositoryService.getRootFolder();
            ResourceId rootId = rSummary.getResourceId();
            criteria.setSearchScopeDir(rootId);
            criteria.setSearchSubFolders(true);

            NodeListOptions options = new NodeListOptions();
            options.setBaseCriteria(criteria);
            options.setPrefetchSize(10);
            options.setPagingMode(2);
            // Without filters, the include-custom-properties option keeps the NodeListOptions
            // default.
            if (filters != null) {
                options.setIncludeCustomProperties(filters.getDoesIncludeProperties());
            }
            ResourceId parentResourceId = null;
            // A parentId of 0 becomes a null resource id, meaning no parent restriction.
            if (parentId != 0) {
                parentResourceId = new ResourceId(parentId);
            }
            resources = repositoryService.getResourceNodesWithSearch(DEFAULT_SET_ID, parentResourceId, contentType.getContentTypeId(), level, options);
            List coList = new ArrayList();
            // A null result from the repository gives an empty list instead of null.
            if (resources != null) {
                coList = convertToComplianceObject(metaDataService, adminService, resources, filters);
            }

            return coList;
        } catch (Exception e) {
            throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(session, 0, e);
        }
    }

    /**
     * Retrieves compliance object details.
     * @param securityToken
     *            SecurityToken
     * @param resourceId
     *            long
     * @return ComplianceObject
     */
    public ComplianceObject getComplianceObject(SecurityToken securityToken, long resourceId) {
        // Loads one resource by id and converts it on its own, without calling retrieveHierarchy,
        // so no association arrays are filled.
        RepositoryService repositoryService;
        Resource resource;
        OPAppSession session;
        MetaDataService metaDataService;
        AdminService adminService;
        session = OpenpagesSessionAdapter.get(securityToken).getOPAppSession();
        try {
            repositoryService = session.getRepositoryService();
            metaDataService = session.getMetaDataService();
            adminService = session.getAdminService();

            initialize(repositoryService, metaDataService);

            resource = repositoryService.getResource(new ResourceId(resourceId));
            ContentType contentType = metaDataService.getContentType(resource.getContentTypeId());
            // Fixed filters that always include properties and custom associations, since callers
            // of this method pass none.
            SelectionFilters filters = new SelectionFilters();
            filters.setDoesIncludeCustomAssociations(true);
            filters.setDoesIncludeProperties(true);

            return (ComplianceObject) convertToComplianceObject(metaDataService, adminService, resource, contentType.getName(), filters);
        } catch (Exception e) {
            throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(session, 0, e);
        }
    }

    /**
     * Creates an object without an explicit parent, leaving placement to the utility, after
     * storing the association set id in the session context just as the parent-based overload
     * does.
     */
    public long createComplianceObject(SecurityToken securityToken, BaseComplianceObject bco) {
        OPAppSession session = OpenpagesSessionAdapter.get(securityToken).getOPAppSession();
        OPTransaction transaction = null;
        ObjectService objectService;
        RepositoryService repositoryService;
        MetaDataService metaDataService;
        AdminService adminService;

        try {

            SetId setId = ApplicationParameters.getAssociationSetId(session);
            session.setAppContextAttribute(OPAppContext.SET_ID, setId);
            objectService = session.getObjectService();
            repositoryService = session.getRepositoryService();
            metaDataService = session.getMetaDataService();
            adminService = session.getAdminService();
            transaction = session.getTransaction();

            initialize(repositoryService, metaDataService);

            // The transaction is obtained before initialize but begins only after it succeeds.
            transaction.begin();
            long id = ComplianceServiceUtil.createComplianceObject(objectService, repositoryService, metaDataService, bco, adminService).getResourceId().getId();
            transaction.commit();
            return id;
        } catch (Exception e) {
            try {
                if (transaction != null) {
                    transaction.rollback();
                }
            } catch (Exception exception) {
                session.getLogger().error(exception);
            }
            throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(session, 0, e);
        }

    }

    /**
     * Adds the entity's name to its relative path. With an empty path, "Region" becomes "Region";
     * with path "North", it becomes "North/Region". Objects that are not a BusinessEntity are left
     * unchanged.
     */
    private void prepareBusinessEntityFolder(BaseComplianceObject bco) {
        if (bco instanceof BusinessEntity) {
            BusinessEntity be = (BusinessEntity) bco;
            String relativePath = be.getPathRelativeToParent();
            if (StringUtils.isEmpty(relativePath)) {
                be.setPathRelativeToParent(be.getName());
            } else {
                be.setPathRelativeToParent(relativePath + "/" + be.getName());
            }
        }

    }

    /**
     * @param securityToken
     *            SecurityToken
     * @param bco
     *            ComplianceObject
     */
    public void updateComplianceObject(SecurityToken securityToken, ComplianceObject bco) {
        // Writes the whole value object back through the utility inside one transaction.
        OPAppSession session = OpenpagesSessionAdapter.get(securityToken).getOPAppSession();
        RepositoryService repositoryService;
        MetaDataService metaDataService;
        OPTransaction transaction = null;
        AdminService adminService;

        try {
            repositoryService = session.getRepositoryService();
            metaDataService = session.getMetaDataService();
            adminService = session.getAdminService();
            initialize(repositoryService, metaDataService);
            transaction = session.getTransaction();
            transaction.begin();
            ComplianceServiceUtil.updateComplianceObject(repositoryService, metaDataService, bco, adminService);
            transaction.commit();

        } catch (Exception e) {
            try {
                if (transaction != null) {
                    transaction.rollback();
                }
            } catch (Exception exception) {
                session.getLogger().error(exception);
            }
            throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(session, 0, e);
        }
    }

    public void updateComplianceObject(SecurityToken securityToken, long id, String[] names, String[] values) {
        // Null, empty or unequal-length arrays return silently before any session is resolved. For
        // example, two names with one value do nothing and report no error.
        if (names == null || names.length == 0 || values == null || values.length == 0 || names.length != values.length) {
            return;
        }

        OPAppSession session = OpenpagesSessionAdapter.get(securityToken).getOPAppSession();
        RepositoryService repositoryService;
        MetaDataService metaDataService;
        OPTransaction transaction = null;
        AdminService adminService;

        try {

            repositoryService = session.getRepositoryService();
            metaDataService = session.getMetaDataService();
            adminService = session.getAdminService();
            initialize(repositoryService, metaDataService);
            transaction = session.getTransaction();
            transaction.begin();
            // The id and both arrays are handed to the utility, which applies them inside the
            // transaction.
            ComplianceServiceUtil.updateComplianceObject(repositoryService, metaDataService, id, names, values, adminService);
            transaction.commit();
        } catch (Exception e) {
            try {
                if (transaction != null) {
                    transaction.rollback();
                }
            } catch (Exception exception) {
                session.getLogger().error(exception);
            }
            throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(session, 0, e);
        }
    }

    /**
     * This path never calls initialize; it only reads the repository's label list.
     */
    public ReportingPeriod[] getAvailableReportingPeriods(SecurityToken securityToken) {
        OPAppSession session = OpenpagesSessionAdapter.get(securityToken).getOPAppSession();
        RepositoryService repositoryService;

        try {
            repositoryService = session.getRepositoryService();
            List labels = repositoryService.getLabelList();
            // A null label list gives an empty array. Otherwise each label becomes one period, in
            // list order, carrying its name, id, description and creation date.
            if (labels != null) {
                int size = labels.size();
                ReportingPeriod[] reportingPeriods = new ReportingPeriod[size];
                for (int i = 0; i < size; i++) {
                    Label label = (Label) labels.get(i);
                    reportingPeriods[i] = new ReportingPeriod();
                    reportingPeriods[i].setLabel(label.getName());
                    reportingPeriods[i].setId(label.getLabelId().getId());
                    reportingPeriods[i].setDescription(label.getDescription());

                    // A new Calendar is created for each label so the periods never share a date
                    // object.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(label.getCreationDate());
                    reportingPeriods[i].setCreationDate(calendar);
                }

                return reportingPeriods;
            } else {
                return new ReportingPeriod[0];
            }
        } catch (Exception e) {
            throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(session, 0, e);
        }
    }

    /**
     * A positive locale id is tried first. If no locale has that id, or the id is 0 or negative,
     * the lookup falls back to the language and country.
     */
    private com.prilaro.sdk.i18n.OpenpagesLocale getLocale(I18NService i18ns, OpenpagesLocale locale) throws Exception {
        long localeId = locale.getLocaleId();
        if (localeId > 0) {
            try {
                return i18ns.getLocale(new LocaleId(localeId));
            } catch (LocaleNotFoundException e) {
                // try to retrieve locale with ISO code
            }
        }
        // java.util.Locale joins the parts with an underscore, so "en" and "US" give "en_US". An
        // empty country gives just "en".
        String language = new Locale(locale.getLanguage(), locale.getCountry()).toString();
        return i18ns.getLocale(language);
    }

    /**
     * Lists only enabled currencies, each with its ISO code and current exchange rate.
     */
    public CurrencyMetaData[] getAvailableCurrencies(SecurityToken securityToken) {
        OPAppSession session = OpenpagesSessionAdapter.get(securityToken).getOPAppSession();
        RepositoryService repositoryService;
        MetaDataService metaDataService;
        AdminService adminService;

        List currencyMetaData = new ArrayList();

        try {
            repositoryService = session.getRepositoryService();
            metaDataService = session.getMetaDataService();
            adminService = session.getAdminService();
            initialize(repositoryService, metaDataService);

            CurrencyOptions options = new CurrencyOptions();
            options.setOnlyEnabled(true);
            List<Currency> currencies = adminService.getCurrencies(options);

            Iterator<Currency> iter = currencies.iterator();
            while (iter.hasNext()) {
                Currency currency = iter.next();
                CurrencyMetaData cm = new CurrencyMetaData();
                cm.setIsoCode(currency.getIsoCode());
                // One exchange-rate lookup is made per currency, and any lookup failure aborts the
                // whole list.
                cm.setExchangeRate(adminService.getExchangeRate(currency.getCurrencyId()).getRate());
                currencyMetaData.add(cm);
            }
        } catch (Exception e) {
            throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(session, 0, e);
        }

        // An empty currency list gives an empty array rather than null.
        return (CurrencyMetaData[]) currencyMetaData.toArray(new CurrencyMetaData[0]);
    }

    /**
     * Returns the ISO code of the admin service's base currency after the usual initialization.
     */
    public String getBaseISOCode(SecurityToken securityToken) {
        OPAppSession session = OpenpagesSessionAdapter.get(securityToken).getOPAppSession();
        RepositoryService repositoryService;
        MetaDataService metaDataService;
        AdminService adminService;

        try {
            repositoryService = session.getRepositoryService();
            metaDataService = session.getMetaDataService();
            adminService = session.getAdminService();
            initialize(repositoryService, metaDataService);

            return adminService.getBaseCurrency().getIsoCode();
        } catch (Exception e) {
            throw OpenpagesWebServicesException.handleOpenpagesWebServiceException(session, 0, e);
        }

    }

}
