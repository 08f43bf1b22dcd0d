/*
 * Converts between the web-service value objects (compliance objects, attachments, external URL
 * links, issues and their action items, PropertyField values) and repository resources with
 * bundles of typed properties. For reading, convertVersionToPropertyFields flattens the
 * non-computed properties of a resource's latest version into PropertyFields named
 * "property.bundle". For writing, the create and update methods first resolve a parent folder
 * through getParentFolderInfo. They then either check an existing resource out and in with changed
 * bundles, or build a new resource whose single initial version carries bundles assembled from the
 * object's fields. After that they recurse into attachments, links and issues. Every path and
 * folder computation reads the static contentTypePathMap, so setContentTypePathMap must run before
 * any create, update or extractFullPath call. The getMetaData methods describe a content type's
 * writable property fields, optionally with labels for a locale.
 */
package com.prilaro.webservices.compliance;

import com.prilaro.apps.common.util.StringUtil;
import com.prilaro.apps.service.object.CreateObjectOptions;
import com.prilaro.apps.service.object.ObjectService;
import com.prilaro.apps.service.util.ObjectUtil;
import com.prilaro.sdk.admin.AdminService;
import com.prilaro.sdk.admin.currency.Currency;
import com.prilaro.sdk.admin.currency.CurrencyId;
import com.prilaro.sdk.i18n.I18NContentTypeString;
import com.prilaro.sdk.i18n.I18NEnumValString;
import com.prilaro.sdk.i18n.I18NPropertyTypeString;
import com.prilaro.sdk.i18n.I18NService;
import com.prilaro.sdk.i18n.OpenpagesLocale;
import com.prilaro.sdk.metadata.BundleType;
import com.prilaro.sdk.metadata.ContentType;
import com.prilaro.sdk.metadata.EnumType;
import com.prilaro.sdk.metadata.EnumVal;
import com.prilaro.sdk.metadata.FileType;
import com.prilaro.sdk.metadata.MetaDataService;
import com.prilaro.sdk.metadata.PropertyType;
import com.prilaro.sdk.metadata.PropertyTypeConstants;
import com.prilaro.sdk.repository.Bundle;
import com.prilaro.sdk.repository.ClassifierProperty;
import com.prilaro.sdk.repository.CurrencyProperty;
import com.prilaro.sdk.repository.Property;
import com.prilaro.sdk.repository.RepositoryService;
import com.prilaro.sdk.repository.Resource;
import com.prilaro.sdk.repository.ResourceId;
import com.prilaro.sdk.repository.ResourceNotFoundException;
import com.prilaro.sdk.repository.ResourceOptions;
import com.prilaro.sdk.repository.ResourceSummary;
import com.prilaro.sdk.repository.ResourceTypeId;
import com.prilaro.sdk.repository.SubResourceTypeId;
import com.prilaro.sdk.repository.Version;
import com.prilaro.sdk.repository.VisibilityTypeId;
import com.prilaro.webservices.common.OpenpagesWebServicesException;
import com.prilaro.webservices.compliance.internal.BaseComplianceObjectUtil;
import com.prilaro.webservices.compliance.property.CurrencyField;
import com.prilaro.webservices.compliance.property.EnumerationSelection;
import com.prilaro.webservices.compliance.property.PropertyField;
import com.prilaro.webservices.compliance.vo.ActionItemDetails;
import com.prilaro.webservices.compliance.vo.Attachment;
import com.prilaro.webservices.compliance.vo.BaseComplianceObject;
import com.prilaro.webservices.compliance.vo.ComplianceObject;
import com.prilaro.webservices.compliance.vo.ExternalUrlLink;
import com.prilaro.webservices.compliance.vo.IssueDetails;
import com.prilaro.webservices.metadata.MetaDataDetails;
import com.prilaro.webservices.metadata.PropertyFieldMetaData;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ComplianceServiceUtil
{

    // maps content type names to their root folder paths
    private static HashMap contentTypePathMap = null;

    /**
     * Result of getParentFolderInfo: the id of the folder a new or existing object lives in and
     * that folder's repository path; callers address children as mFullPath + "/" + name and pass
     * mResourceId as the parent id when creating.
     */
    private static class ParentFolderInfo
    {
        /**
         * Id of the folder, either found by path lookup or returned by createFolders when the
         * folder had to be made.
         */
        ResourceId  mResourceId;
        /**
         * The exact path string that was looked up or created; it is also the path handed to the
         * object service as the folder for new objects.
         */
        String      mFullPath;
        @SuppressWarnings("unused")
        String      mRelativePath;
    }

    /*
     * Converts the passed in Version to a List of PropertyFields.
     */
    public static void convertVersionToPropertyFields
        (MetaDataService                    ms,
         Resource                           currentVersion,
         List                               propertyFields,
         SelectionFilters                   filters,
         AdminService adminService) throws Exception
    {
        // Nothing is added to propertyFields when the resource has no latest version, when filters
        // is null or when the filters exclude properties; the caller's list is then returned
        // unchanged.
        Version version = currentVersion.getLatestVersion();
        if (version != null &&
            filters != null &&
            filters.getDoesIncludeProperties())
        {
            List<Bundle> bundles = version.getBundles();
            // Bundles and their properties are walked in the order the version returns them, so
            // the fields are appended in that same order.
            for (Iterator bundleItr = bundles.iterator(); bundleItr.hasNext(); )
            {
                Bundle bundle = (Bundle) bundleItr.next();

                List<Property> properties = bundle.getProperties();
                for (Iterator propItr = properties.iterator(); propItr.hasNext(); )
                {
                    Property property = (Property) propItr.next();

                    // skip over computed properties
                    if (property.getPropertyType().getIsComputed()) {
                        continue;
                    }

                    // The bundle type name is passed so that each field name can be qualified with
                    // its bundle, which keeps same-named properties from different bundles apart.
                    extractAndPopulateSingleProperty
                        (propertyFields, property, bundle.getBundleType().getName(),adminService);
                }
            }
        }
    }

    /*
     * Deal with one property at a time, dissecting property value based upon data type.
     */
    private static void extractAndPopulateSingleProperty
        (List                               propertyFields,
         Property                           property,
         String                               bundleName,
         AdminService adminService) throws Exception
    {
        // The qualified name has the form "<property>.<bundle>", e.g. property "Status" in bundle
        // "Main" gives "Status.Main"; getMetaData builds the same form, and updateBundle and
        // assembleBundle look this form up first.
        String propName = property.getName() + "." + bundleName;
        
        Object propValue = property.getValue();
        // String concatenation never yields null, so in practice only a null value skips the
        // property; such a property gets no PropertyField at all rather than an empty one.
        if (propName == null || propValue == null) {
            return;  // Suppress properties with null value.
        }

        String propValueStr = "";
        PropertyType propertyType = property.getPropertyType();
        int dataType = propertyType.getDataType();

        // The field starts from a constructor call whose only non-empty text is the qualified
        // name; the switch below then sets one type flag and the matching value.
        PropertyField propertyField = new PropertyField
            (false,
             null,
             null,
             0,
             null,
             0,
             false,
             false,
             false,
             false,
             false,
             false,
             false,
             "",
             propName,
             "",
             "");

        // The property type's data type code selects the case, and each case casts the value to
        // the class that code carries: 1 to Integer, 2 to Double, 4 to Date, 6 to Boolean, 7 to
        // enumeration indexes, 5 through the currency sub-properties. Every other code becomes a
        // string via toString, and a value of an unexpected class throws ClassCastException.
        switch (dataType) {
	        case 1:
	        {
	            Integer iv = (Integer) propValue;
	            propertyField.setIsIntegerType(true);
	            propertyField.setIntegerValue(iv);
	            break;
	        }
	        case 2:
	        {
	            Double fv = (Double) propValue;
	            propertyField.setIsDoubleType(true);
	            propertyField.setDoubleValue(fv);
	            break;
	        }
			case 4:
	        {
	            propertyField.setIsDateType(true);
	            // The Date is wrapped in a Calendar from Calendar.getInstance(), so the default
	            // time zone and locale of the server apply.
	            Calendar calendar = Calendar.getInstance();
	            calendar.setTime(((Date) propValue));
	            propertyField.setDateValue(calendar);
	            break;
	        }
	        case 5:
	        {
	            propertyField.setIsCurrencyType(true);
	            // Currency is read from the property object, not from its value, because amount,
	            // code and exchange rate are separate sub-properties; the result is null when the
	            // local code or amount is missing.
	            CurrencyProperty cp = (CurrencyProperty) property;
	            propertyField.setCurrencyValue(populateCurrencyField(cp,adminService));
	            break;
	        }
	        case 6:
	        {
	            Boolean bv = (Boolean) propValue;
	            propertyField.setIsBooleanType(true);
	            propertyField.setBooleanValue(bv);
	            break;
	        }
	        case 7: {
	            EnumType enumType = propertyType.getEnumType();
	            ArrayList multi = null;
	            
            	// Multi-valued enumerations hold an ArrayList of Integer indexes; a single value
            	// is wrapped in a one-element list so the same loop serves both. A single stored
            	// value 3 yields one selection with index 3 and the label enumType.getValue(3).
            	boolean isMulti = propertyType.getIsMultiValued(); 
	            if (isMulti)	            	
	            	multi = (ArrayList) propValue;
	            else {
	            	multi = new ArrayList(11);
	            	multi.add(propValue);
	            }
                EnumerationSelection[] selections =
                	new EnumerationSelection[multi.size()];
                int length = multi.size();
                for (int i = 0; i < length; i++) {
                    selections[i] = new EnumerationSelection();
	                // Each element must be an Integer; it is used both as the selection index and
	                // as the key for the enum type's display value.
	                int selected = (Integer) multi.get(i);
                    selections[i].setSelectedIndex(selected);
                    selections[i].setSelectedValue
                        (enumType.getValue(selected));
                }
                propertyField.setIsEnumType(true);
                propertyField.setEnumerationSelections(selections);
	            break;
	        }
	        default:
	            propertyField.setIsStringType(true);
	            propertyField.setStringValue(propValue.toString());
	            break;
        }

        // Only reached for non-null values, so the caller's list grows by exactly one field per
        // property that passed the checks above.
        propertyFields.add(propertyField);
    }

    private static CurrencyField populateCurrencyField(Property property, AdminService adminService) throws Exception
    {
        CurrencyField cf = null;

        CurrencyProperty cp = (CurrencyProperty) property;
        // A currency field is produced only when both the local code and the local amount are set;
        // otherwise null is returned and the caller stores a null currency value.
        if (cp.getLocalCodeProperty().getValue() != null &&
            cp.getLocalAmountProperty().getValue() != null) {

            cf = new CurrencyField();
            cf.setAmount((Double) cp.getLocalAmountProperty().getValue());
            // Base amount and exchange rate are copied as stored, so either may be null even when
            // a field is returned.
            cf.setBaseAmount((Double) cp.getBaseAmountProperty().getValue());
            cf.setExchangerate((Double) cp.getExchangeRateProperty().getValue());
            // The local code property holds the currency id as text; it is parsed to an int, e.g.
            // a stored "3" becomes CurrencyId(3), and the admin service resolves it to an ISO
            // code. updateCurrencyProperty writes the id back in the same text form.
            Currency currency = adminService.getCurrency(new CurrencyId(Integer.parseInt(cp.getLocalCodeProperty().getValue().toString())));
            cf.setIsoCode(currency.getIsoCode());
        }
        return(cf);
    }


    /*
     * removes the extension from a file name.
     */
    public static String removeExtension (String name)
    {
        // Delegates to the shared string utility so callers of this class need not depend on it
        // directly.
        return StringUtil.removeExtension(name);
    }


    /**
     * Creates or updates the attachments of a complianceObject.
     * Newly created attachments get a set association
     * with the complianceObject.
     */
    private static void createOrUpdateAttachments
        (RepositoryService                  rs,
         MetaDataService                    ms,
         ResourceId                         complianceObjectId,
         ComplianceObject                   complianceObject,
         AdminService adminService) throws Exception
    {
        ResourceSummary resourceSummary = null;

        // A null attachment array does nothing, not even a set association; an empty array still
        // reaches addAssociationsToSet with an empty list.
        if (complianceObject.getAttachments() != null) {
            Attachment[] attachments = complianceObject.getAttachments();
            // Collects only the ids of attachments created in this call; attachments found by name
            // are updated and are not added to the set again here.
            List list = new ArrayList();
            for (int i = 0; i < attachments.length ; i++)
            {
                // The attachment type's root path and the owner's root path, both taken from
                // contentTypePathMap, let getParentFolderInfo place the attachment folder in the
                // attachment tree at the spot matching the owner's position in its own tree.
                String contentTypeName =
                    BaseComplianceObjectUtil.getContentTypeName(attachments[0]);
                String rootPath = (String) 
                    ComplianceServiceUtil.contentTypePathMap.get(contentTypeName);

                // The owner resource is read only to learn its content type, whose name selects
                // the owner's root path.
                Resource resource = rs.getResource
                    (complianceObjectId, new ResourceOptions());
                ContentType contentType =
                    ms.getContentType(resource.getContentTypeId());
                String parentRootPath =
                	(String)ComplianceServiceUtil.contentTypePathMap.get(contentType.getName());

                // This call may create the folder when it does not exist yet, so folders can
                // appear even if a later step fails.
                ParentFolderInfo parentFolderInfo =
                    getParentFolderInfo
                        (rs,
                         complianceObjectId,
                         rootPath,
                         parentRootPath,
                         complianceObject);

                boolean toUpdate = false;
                // The name is checked before it is appended to the folder path, so a name with a
                // ".." segment aborts the whole call with an exception.
                checkPathSegments(attachments[i].getName());
                
                // Existence is tested by a path lookup; any exception, not only a missing
                // resource, counts as "not found" and leads to creation. On success the found id
                // is copied into the value object, which updateComplianceObject relies on.
                try
                {
                    ResourceSummary attachmentSummary =
                        rs.getResource
                            (parentFolderInfo.mFullPath + "/" + attachments[i].getName());
                    attachments[i].setId(attachmentSummary.getResourceId().getId());
                    toUpdate = true;
                } catch (Exception e){}
				
				if (!toUpdate) {
					
					// New attachments are created with content type "SOXDocument", file type "txt
					// (text/plain)" and the attachment bytes as content; the name is stored as
					// given, with no ".txt" added.
					resourceSummary = createResource
                     (rs,
                      ms,
                      "SOXDocument",
                      "txt (text/plain)", 
                      attachments[i],
                      attachments[i].getName(),
                      parentFolderInfo.mResourceId,
                      attachments[i].getContent(),
                      adminService);
						
					list.add(resourceSummary.getResourceId());
                }
                else {
                	// Updating checks the existing resource out and in with the attachment bytes
                	// as new content, using the id set just above.
                	updateComplianceObject(rs, ms, attachments[i], adminService);
                }
            }
            // Runs once after the loop and links all newly created ids to the owner in the set
            // named "SOX.ProjectDefault".
            rs.addAssociationsToSet
                (rs.getSet("SOX.ProjectDefault").getSetId(),
                 complianceObjectId,
                 list);
        }
    }

    /**
     * Creates or updates the external URL links of a complianceObject.
     * Newly created links get a set association
     * with the complianceObject.
     */
    private static void createOrUpdateExternalUrls
        (RepositoryService                  rs,
         MetaDataService                    ms,
         ResourceId                         complianceObjectId,
         ComplianceObject                   complianceObject,
         AdminService adminService) throws Exception
    {
        ResourceSummary resourceSummary = null;

        // Same flow as for attachments: a null array does nothing, and an empty array still calls
        // addAssociationsToSet with an empty list.
        if (complianceObject.getExternalUrlLinks() != null) {
            ExternalUrlLink[] externalUrlLinks =
                complianceObject.getExternalUrlLinks();
            List list = new ArrayList();

            for (int i = 0; i < externalUrlLinks.length ; i++)
            {
                String contentTypeName =
                    BaseComplianceObjectUtil.getContentTypeName(externalUrlLinks[0]);
                String rootPath = (String)
                	ComplianceServiceUtil.contentTypePathMap.get(contentTypeName);

                Resource resource = rs.getResource
                    (complianceObjectId, new ResourceOptions());
                ContentType contentType =
                    ms.getContentType(resource.getContentTypeId());
                String parentRootPath =
                	(String)ComplianceServiceUtil.contentTypePathMap.get(contentType.getName());

                ParentFolderInfo parentFolderInfo =
                   getParentFolderInfo
                       (rs,
                        complianceObjectId,
                        rootPath,
                        parentRootPath,
                        complianceObject);

                boolean toUpdate = false;
                // A link name with a ".." segment aborts before any lookup or creation.
                checkPathSegments(externalUrlLinks[i].getName());
                
                try
                {
                    // A successful lookup marks the link for update and stores the found id on it;
                    // any exception leads to creation instead.
                    ResourceSummary attachmentSummary =
                        rs.getResource
                            (parentFolderInfo.mFullPath + "/" + externalUrlLinks[i].getName());
                    externalUrlLinks[i].setId(attachmentSummary.getResourceId().getId());
                    toUpdate = true;
                } catch (Exception e){}
            
            	if (!toUpdate) {
					
					// Links are created as "SOXExternalDocument" with no content bytes, so the
					// content is an empty stream; the URL itself is stored as the "URL" property
					// that addBundles builds from getUriLink.
					resourceSummary = createResource
	                     (rs,
	                      ms,
	                      "SOXExternalDocument",
	                      "txt (text/plain)", 
	                      externalUrlLinks[i],
	                      externalUrlLinks[i].getName(),
	                      parentFolderInfo.mResourceId,
	                      adminService);
				
					list.add(resourceSummary.getResourceId());
                }
                else {
                	// Updating rewrites the URL property through updateBundles and checks in empty
                	// content.
                	updateComplianceObject(rs, ms, externalUrlLinks[i], adminService);
                }
            }
            // Only links created in this call are linked to the owner, in the set
            // "SOX.ProjectDefault".
            rs.addAssociationsToSet
                (rs.getSet("SOX.ProjectDefault").getSetId(),
                 complianceObjectId,
                 list);
        }
    }

    /**
     * Creates or updates an Issue as well as its ActionItems.
     */
    public static long createOrUpdateIssue
        (RepositoryService                  rs,
         MetaDataService                    ms,
         long                               complianceObjectId,
         IssueDetails                       issue,
         ActionItemDetails[]                actionItems,
         AdminService adminService) throws Exception
    {
        // A null issue is rejected with IllegalArgumentException before anything is written.
        if (issue != null) {
            // The issue is placed relative to the resource complianceObjectId, which acts as the
            // association anchor; the issue is found by name or created, and its summary is used
            // as the anchor for the action items.
            ResourceSummary summary =
                createOrUpdateComplianceObject
                    (rs,
                     ms,
                     complianceObjectId,
                     issue,
                     adminService);
            // create any associated action items
            if (actionItems != null) {
            	int length = actionItems.length;
                // Each action item goes through the same create-or-update method, so an action
                // item that has attachments, links or issues of its own gets them handled too.
                for (int i = 0; i < length; i++) {
                    createOrUpdateComplianceObject
                        (rs,
                         ms,
                         summary.getResourceId().getId(),
                         actionItems[i],
                         adminService);
                }
            }
            // Returns the issue's resource id in both cases, whether it was found and updated or
            // newly created.
            return summary.getResourceId().getId();
        }
        else {
        	throw new IllegalArgumentException("Issue object is NULL");
        }
    }

    /**
     * Finds or creates a compliance object in the folder derived from the anchor resource
     * associationId. A found object is updated and its found summary returned at once; a new
     * object is created, linked to the anchor in "SOX.ProjectDefault", and then its attachments,
     * links, single issue and any getIssues() issues are processed.
     */
    public static ResourceSummary createOrUpdateComplianceObject
        (RepositoryService                  rs,
         MetaDataService                    ms,
         long 								associationId,
		 ComplianceObject 					complianceObject,
		 AdminService adminService) throws Exception
	{

		String contentTypeName =
	        BaseComplianceObjectUtil.getContentTypeName(complianceObject);
        String rootPath = (String)
        	ComplianceServiceUtil.contentTypePathMap.get(contentTypeName);

        // The anchor's content type gives the anchor's root path, which getParentFolderInfo swaps
        // for the object's root path to mirror the anchor's position in the object's tree.
        Resource resource = rs.getResource
            (new ResourceId(associationId), new ResourceOptions());
        ContentType contentType =
            ms.getContentType(resource.getContentTypeId());
        String parentRootPath =
        	(String)ComplianceServiceUtil.contentTypePathMap.get(contentType.getName());

        // The object's own full path, when set and outside its root path, takes precedence over
        // the anchor-based placement; see getParentFolderInfo.
        ParentFolderInfo parentFolderInfo =
            getParentFolderInfo
                (rs,
                 new ResourceId (associationId),
                 rootPath,
                 parentRootPath,
                 complianceObject);

        String fullPath = parentFolderInfo.mFullPath;
		String resourceName = complianceObject.getName();
		// The name is checked for ".." segments before the ".txt" suffix is added and before it is
		// joined to the folder path.
		checkPathSegments(resourceName);
		
		// Stored names always end in ".txt": "Loss" becomes "Loss.txt", while "Loss.txt" is left
		// as is, so the lookup and the creation below use the same name.
		if (!resourceName.endsWith(".txt")) { 
        		resourceName += ".txt";
        }

		boolean toUpdate = false;
		
		ResourceSummary coSummary = null;
		// Any lookup failure is treated as "does not exist yet" and leads to creation.
		try {
			coSummary = rs.getResource(fullPath + "/" + resourceName);			
        	// The id must be set on the value object because updateComplianceObject checks out the
        	// resource by bro.getId().
        	complianceObject.setId(coSummary.getResourceId()
        			.getId());
			toUpdate = true;			
        } catch (Exception e) { }

        ResourceSummary summary = null;
        ResourceId complianceObjectId = null;
		if (toUpdate) {
			updateComplianceObject(rs, ms, complianceObject,adminService);
			// The early return skips the set association and the child steps below;
			// updateComplianceObject itself handles attachments, links and getIssue(), but not
			// issues returned by getIssues().
			return coSummary;	
		}
		else {
			
	        // The overload without bytes gives the new resource empty content and an initial
	        // version with length 0.
	        summary = createResource
	            (rs,
	             ms,
	             contentTypeName,
	             "txt (text/plain)", 
	             complianceObject,
	             resourceName,
	             parentFolderInfo.mResourceId,
	             adminService);

			complianceObjectId = summary.getResourceId();
			List list = new ArrayList();
			list.add(complianceObjectId);
			// The new object is associated with the anchor resource, not with its folder.
			rs.addAssociationsToSet
				(rs.getSet("SOX.ProjectDefault").getSetId(),
				 new ResourceId(associationId),
				 list);
		}
		
		// complianceObjectId is always set at this point, because the update branch has already
		// returned.
		createOrUpdateAttachments
            (rs, ms, complianceObjectId, complianceObject, adminService);
		createOrUpdateExternalUrls
            (rs, ms, complianceObjectId, complianceObject, adminService);
		
		IssueDetails issue = complianceObject.getIssue();
		
		if (issue != null) {
			createOrUpdateIssue(rs, ms, complianceObjectId.getId(), issue, issue.getActionItems(), adminService);
        }

		// getIssues is looked up reflectively on the runtime class; when no public no-argument
		// getIssues exists, NoSuchMethodException is swallowed and this step is skipped. Both the
		// getIssue() issue and every getIssues() issue are processed, each anchored to the new
		// object.
		Class compClass = complianceObject.getClass();
		Method method = null;
		try {
			method = compClass.getMethod("getIssues", null);
		} catch (NoSuchMethodException e) { }
		
		if (method != null) {
			// The method must return IssueDetails[]; another return type throws
			// ClassCastException, and a null entry in the array throws NullPointerException at
			// getActionItems.
			IssueDetails[] issues = (IssueDetails[]) method.invoke(complianceObject, null);
			
			if (issues != null && issues.length > 0) {
				for (int i = 0; i < issues.length; i++) {
				
					IssueDetails issueDetail = issues[i];
					createOrUpdateIssue(rs, ms, complianceObjectId.getId(), issueDetail, issueDetail.getActionItems(), adminService);
				
				}
				// Returns the same summary as the final return; the early exit changes nothing in
				// the result.
				return summary;
			}
		}
        
        return summary;
    }
	
	/**
	 * Same find-or-create flow as the overload above, except that "SOXBusEntity" and
	 * self-contained object types are created through the object service with their name unchanged
	 * and no set association. All other types are created in the repository with ".txt" appended
	 * and linked to the anchor.
	 */
	public static ResourceSummary createOrUpdateComplianceObject
        (ObjectService os, 
         RepositoryService                  rs,
         MetaDataService                    ms,
         long 								associationId,
		 ComplianceObject 					complianceObject,
		 AdminService adminService) throws Exception
	{

		String contentTypeName =
	        BaseComplianceObjectUtil.getContentTypeName(complianceObject);
		 String rootPath = (String) 
         ComplianceServiceUtil.contentTypePathMap.get(contentTypeName);

		Resource resource = rs.getResource
         (new ResourceId(associationId), new ResourceOptions());
		ContentType contentType =
         ms.getContentType(resource.getContentTypeId());
		String parentRootPath =
			(String)ComplianceServiceUtil.contentTypePathMap.get(contentType.getName());

		ParentFolderInfo parentFolderInfo =
         getParentFolderInfo
             (rs,
              new ResourceId (associationId),
              rootPath,
              parentRootPath,
              complianceObject);

		String fullPath = parentFolderInfo.mFullPath;
		String resourceName = complianceObject.getName();
		checkPathSegments(resourceName);
		
		boolean toUpdate = false;
		
		ResourceSummary coSummary = null;
		try {
			// The lookup always uses the ".txt" form, while the object-service branch later
			// creates under the plain name; e.g. "Acme" is looked up as "Acme.txt" but created as
			// "Acme".
			coSummary = rs.getResource(fullPath + "/" + (resourceName.endsWith(".txt") ? resourceName : resourceName + ".txt"));			
    	complianceObject.setId(coSummary.getResourceId()
    			.getId());
			toUpdate = true;			
        } catch (Exception e) { }

        ResourceSummary summary = null;
        ResourceId complianceObjectId = null;
		if (toUpdate) {
			// Same early return as the other overload: getIssues() issues are not revisited for an
			// existing object.
			updateComplianceObject(rs, ms, complianceObject,adminService);
			return coSummary;	
		}
		else
		{	
	        // business entities and self-contained objects are created through the object service
	        if (contentTypeName.equals("SOXBusEntity") || ObjectUtil.isSelfContainedObjectType(contentTypeName))
	        {
	        	// The comment is always the empty string; the description is copied only when it
	        	// is non-null.
	        	CreateObjectOptions createObjectOptions = new CreateObjectOptions();
	        	createObjectOptions.setComment("");
				
				String description = complianceObject.getDescription();
				if (description != null)
					createObjectOptions.setDescription(description);
	        	
				// The object service receives the folder as a path, while the repository branch
				// uses the folder id.
				createObjectOptions.setFolderFullPath(parentFolderInfo.mFullPath);
	        	ResourceOptions resourceOptions = new ResourceOptions();
	        	Resource parentFolder = rs.getResource(parentFolderInfo.mResourceId, resourceOptions);
	        	
				// The parent object is sought as a resource named after its folder inside that
				// folder: for a folder named "Acme" at "/Root/Acme" the lookup path is
				// "/Root/Acme/Acme.txt".
				String parentResourcePath = parentFolderInfo.mFullPath + "/" + parentFolder.getName() + ".txt";
				// Unlike createComplianceObject, this lookup is not wrapped in a try block, so an
				// exception from it aborts the creation.
				ResourceId entityResouceId = 
					rs.getResourceId(parentResourcePath);
				
				// A null id leaves the parent unset, and the object is created without a parent
				// object.
				if (entityResouceId != null)
				{
					createObjectOptions.setParentObjectId(entityResouceId);
				}
	        	
				// Null bytes are passed; the object-service branch of createResource does not send
				// content.
				summary = createResource
	                (os, 
	                 createObjectOptions,
	                 rs,
	                 ms,
	                 contentTypeName,
	                 "txt (text/plain)", 
	                 complianceObject,
	                 resourceName,
	                 parentFolderInfo.mResourceId,
	                 null,
	                 adminService);                

		        complianceObjectId = summary.getResourceId();
	        } 
	        else
	        {
	        	// Only the repository branch gets the ".txt" suffix, matching the form used in the
	        	// lookup above.
	        	if (!resourceName.endsWith(".txt")) { 
	        		resourceName += ".txt";
	        	}

                	summary = createResource
                    (rs,
                     ms,
                     contentTypeName,
                     "txt (text/plain)", 
                     complianceObject,
                     resourceName,
                     parentFolderInfo.mResourceId,
                     adminService);

		        complianceObjectId = summary.getResourceId();
		        List list = new ArrayList();
		        list.add(complianceObjectId);
		        // Only the repository branch adds the set association with the anchor.
		        rs.addAssociationsToSet
		            (rs.getSet("SOX.ProjectDefault").getSetId(),
		             new ResourceId(associationId),
		             list);
	        }
		}
		
		// From here on the steps match the other overload: attachments, links, the getIssue()
		// issue and the reflective getIssues() issues, all anchored to the new object.
		createOrUpdateAttachments
            (rs, ms, complianceObjectId, complianceObject, adminService);
		createOrUpdateExternalUrls
            (rs, ms, complianceObjectId, complianceObject, adminService);
		
		IssueDetails issue = complianceObject.getIssue();
		
		if (issue != null) {
			createOrUpdateIssue(rs, ms, complianceObjectId.getId(), issue, issue.getActionItems(), adminService);
        }

		Class compClass = complianceObject.getClass();
		Method method = null;
		try {
			method = compClass.getMethod("getIssues", null);
		} catch (NoSuchMethodException e) { }
		
		if (method != null) {
			IssueDetails[] issues = (IssueDetails[]) method.invoke(complianceObject, null);
			
			if (issues != null && issues.length > 0) {
				for (int i = 0; i < issues.length; i++) {
				
					IssueDetails issueDetail = issues[i];
					createOrUpdateIssue(rs, ms, complianceObjectId.getId(), issueDetail, issueDetail.getActionItems(), adminService);
				
				}
				return summary;
			}
		}
        
        return summary;
    }

	/**
	 * Always creates, with no lookup by name first; the object's full path must be given, and with
	 * no anchor id the folder comes from that path alone. Children are processed only when the
	 * object is a ComplianceObject.
	 */
	public static ResourceSummary createComplianceObject
        (ObjectService os, 
         RepositoryService                  rs,
         MetaDataService                    ms,
         BaseComplianceObject               baseComplianceObject,
         AdminService adminService) throws Exception
	{
		// A null or empty full path is rejected with error code 0 and a message, before any
		// repository access.
		if (baseComplianceObject.getFullPath() == null || 
        baseComplianceObject.getFullPath().length() == 0)
			{
				throw new OpenpagesWebServicesException(0, new Object[] {"User must supply object full path"});
			}
		String contentTypeName =
	        BaseComplianceObjectUtil.getContentTypeName(baseComplianceObject);
		String rootPath = (String) ComplianceServiceUtil.contentTypePathMap.get(contentTypeName);
		
		// With a null anchor, getParentFolderInfo uses the full path as is when it already
		// contains the root path, and otherwise prefixes the root path.
		ParentFolderInfo parentFolderInfo =
        getParentFolderInfo
            (rs,
             null,
             rootPath,
             null,
             baseComplianceObject);
		
		// The name is not checked for ".." segments here; the full path is checked inside
		// getParentFolderInfo.
		String resourceName = baseComplianceObject.getName();
		ResourceSummary summary = null;

        
        // business entities and self-contained objects are created through the object service
        if (contentTypeName.equals("SOXBusEntity") || 
        	ObjectUtil.isSelfContainedObjectType(contentTypeName))
        { 
	        // Same object-service options as in createOrUpdateComplianceObject: empty comment,
	        // description only when non-null, folder by path.
	        CreateObjectOptions createObjectOptions = new CreateObjectOptions();
	        	createObjectOptions.setComment("");

			String description = baseComplianceObject.getDescription(); 
			if (description != null)
				createObjectOptions.setDescription(description);
			
			createObjectOptions.setFolderFullPath(parentFolderInfo.mFullPath);
	        ResourceOptions resourceOptions = new ResourceOptions();
	        Resource parentFolder = rs.getResource(parentFolderInfo.mResourceId, resourceOptions);
	        
			String parentResourcePath = parentFolderInfo.mFullPath + "/" + parentFolder.getName() + ".txt";

			// Here any failure of the parent lookup is swallowed, so the object is simply created
			// without a parent object.
			try {
				ResourceId entityResouceId = 
					rs.getResourceId(parentResourcePath);
				
				if (entityResouceId != null)
					createObjectOptions.setParentObjectId(entityResouceId);
					
			} catch (Exception e){}
	        	
			// Business entities and self-contained types keep their name without a ".txt" suffix.
			summary = createResource
                (os, 
                 createObjectOptions,
                 rs,
                 ms,
                 contentTypeName,
                 "txt (text/plain)", 
                 baseComplianceObject,
                 resourceName,
                 parentFolderInfo.mResourceId,
                 null,
                 adminService); 

		}
		else {
			
			// Outside the object-service branch, ".txt" is appended only for ComplianceObject
			// instances; other BaseComplianceObject types are stored under their plain name.
			if (baseComplianceObject instanceof ComplianceObject && !resourceName.endsWith(".txt")) 
        		resourceName += ".txt";
			
	        // Created with empty content, so the initial version length is 0.
	        summary = createResource
	            (rs,
	             ms,
	             contentTypeName,
	             "txt (text/plain)", 
	             baseComplianceObject,
	             resourceName,
	             parentFolderInfo.mResourceId,
	             adminService);
		}

        ResourceId complianceObjectId = summary.getResourceId();
        // Attachments, links and issues exist only on ComplianceObject, so other kinds stop after
        // creation; no set association is made in this method.
        if (baseComplianceObject instanceof ComplianceObject) {
			createOrUpdateAttachments
				(rs, ms, complianceObjectId, (ComplianceObject) baseComplianceObject, adminService);
			createOrUpdateExternalUrls
				(rs, ms, complianceObjectId, (ComplianceObject) baseComplianceObject, adminService);
			
			IssueDetails issue = ((ComplianceObject) baseComplianceObject).getIssue();
					
			if (issue != null) {
				createOrUpdateIssue(rs, ms, complianceObjectId.getId(), issue, issue.getActionItems(), adminService);
			}

			// Same reflective getIssues step as in createOrUpdateComplianceObject; a class without
			// a public getIssues() skips it.
			Class compClass = baseComplianceObject.getClass();
			Method method = null;
			try {
				method = compClass.getMethod("getIssues", null);
			} catch (NoSuchMethodException e) { }
			
			if (method != null) {
				IssueDetails[] issues = (IssueDetails[]) 
										method.invoke(baseComplianceObject, null);
				
				if (issues != null && issues.length > 0) {
					for (int i = 0; i < issues.length; i++) {
					
						IssueDetails issueDetail = issues[i];
						createOrUpdateIssue(rs, ms, complianceObjectId.getId(), issueDetail, issueDetail.getActionItems(), adminService);
					
					}
					return summary;
				}
			}
        }

		return summary;
	}

	/**
	 * Rewrites an existing resource identified by bro.getId(): checkout, new description, bundle
	 * properties from the object's fields, checkin with new content, then the attachments, links
	 * and getIssue() issue of a ComplianceObject.
	 */
	public static void updateComplianceObject
        (RepositoryService                  rs,
         MetaDataService                    ms,
         BaseComplianceObject               bro,
         AdminService adminService) throws Exception
    {
        // A null object is rejected before any repository access.
        if (bro == null)
        	throw new IllegalArgumentException("Supplied base conpliance object is NULL");

        String contentTypeName =
            BaseComplianceObjectUtil.getContentTypeName(bro);
        // The content type comes from the value object's class rather than from the stored
        // resource, so it must match the stored type's bundles.
        ContentType contentType = ms.getContentType(contentTypeName);
        ms.getFileType("txt (text/plain)");

        ByteArrayInputStream inStream = null;

        // Only attachments carry content; an attachment with null content, and every other object
        // kind, is checked in with an empty stream, so any earlier content is replaced by zero
        // bytes.
        if (bro instanceof Attachment)
        {
            Attachment attachment = (Attachment) bro;
            byte[] content = attachment.getContent();
            
            if (content != null)
            	inStream = new ByteArrayInputStream(content);
            else {
           		inStream = new ByteArrayInputStream(new byte[0]);
            }
        }
        else {
        	inStream = new ByteArrayInputStream(new byte[0]);
        }

		// The id must already be set, e.g. by the name lookup in the create-or-update methods;
		// checkout then works on the resource's latest version.
		Resource resource = rs.checkoutFile(new ResourceId(bro.getId()));
        // The description is always overwritten, including with null when the value object has
        // none.
        resource.setDescription(bro.getDescription());
		// Properties of the checked-out version are changed in place; properties with no matching
		// field keep their stored values.
		updateBundles(contentType, bro, 0, resource,adminService);

        // Checkin stores the changed bundles together with the content stream, which is closed
        // afterwards.
        rs.checkinFile(resource, inStream);
        inStream.close();
		
		// Child processing runs after checkin and is anchored to the updated resource; getIssues()
		// is not consulted here.
		if (bro instanceof ComplianceObject) {
			ComplianceObject co = (ComplianceObject) bro;
			createOrUpdateAttachments
				(rs, ms, resource.getResourceId(), co, adminService);
			createOrUpdateExternalUrls
				(rs, ms, resource.getResourceId(), co, adminService);

			// The issue is anchored by bro.getId(), the same id that was checked out.
			IssueDetails issue = ((ComplianceObject) bro).getIssue();
			
			if (issue != null)
				createOrUpdateIssue(rs, ms, bro.getId(), issue, issue.getActionItems(), adminService);
		}
    }

	/**
     * Update a business object from parallel arrays of property names and values.
     * The update checks the object out and in again, creating a new Version.
     * Currency properties are not updated by this method.
     * @param id -- the object id
     * @param names -- a String array of names for properties to be updated
     * @param values -- a String array of the values for the properties to be updated
     * @exception Exception
     */
    public static void updateComplianceObject
        (RepositoryService                  rs,
         MetaDataService                    ms,
         long 								id,
         String[]						 	names,
         String[]							values,
         AdminService adminService) throws Exception
    {
		// The stored summary supplies the content type and the current description, so the update
		// keeps the description unchanged.
		ResourceSummary rsummary = rs.getResourceSummary(new ResourceId(id));
		
		String contentTypeName = ms.getContentTypeNameForId(rsummary.getContentTypeId());
		
		// An empty value object of the class matching the content type carries the id and only the
		// changed fields into the object-based update.
		BaseComplianceObject co =
			BaseComplianceObjectUtil.getInstance(contentTypeName);
		co.setId(id);
		
		co.setDescription(rsummary.getDescription());
		
		// The unlocalized metadata supplies one PropertyField per non-computed property, named
		// "property.bundle" with one type flag set, so names must use that qualified form to
		// match.
		MetaDataDetails metaDetails = getMetaData(ms, contentTypeName);
		List updatedValueList = new ArrayList(12);
		
		PropertyFieldMetaData[] pfMetas = metaDetails.getPropertyFieldDefinitions();
		
		// names and values are parallel arrays; values must be at least as long as names, or an
		// ArrayIndexOutOfBoundsException follows.
		int size = names.length;

		for (int i = 0; i < size; i++) {
			
			// A null or empty value skips the name, so that property keeps its stored value.
			if (StringUtils.isEmpty(values[i]))
				continue;

			int length = pfMetas.length;

			// Linear search over all metadata fields; the first field whose name matches is filled
			// in and the search stops at the break below.
			for (int j = 0; j < length; j++) {

				if (pfMetas[j].getName().equals(names[i])) {
					
					// The metadata's own PropertyField is filled and collected, so its type flag
					// decides how the text is parsed. A currency field is never collected, because
					// the continue moves on to the next metadata entry, so currency values stay as
					// stored.
					PropertyField pf = pfMetas[j].getPropertyField();
					if (pf.getIsBooleanType()) {
						// Boolean.valueOf yields true only for "true" in any letter case; any
						// other text becomes false.
						pf.setBooleanValue(Boolean.valueOf(values[i]));
					}
					else if (pf.getIsDateType()) {
						// Dates are tried first with a time part, then date only: "yyyy-MM-dd
						// HH:mm:ss" parses fully, a bare "yyyy-MM-dd" string fails the first
						// pattern and is parsed at midnight local time.
						SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
						SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						Date date = null;
						try {
							date = timeFormatter.parse(values[i]);
						} catch (Exception e) {}
						
						// If the date-only pattern also fails, its ParseException propagates and
						// nothing is updated.
						if (date == null) {
							date = dateFormatter.parse(values[i]);
						}
						Calendar calendar = Calendar.getInstance();
						calendar.setTime(date);
						pf.setDateValue(calendar);
					}
					else if (pf.getIsIntegerType()) {
						pf.setIntegerValue(Integer.parseInt(values[i]));
					}
					else if (pf.getIsDoubleType()) {
						pf.setDoubleValue(Double.parseDouble(values[i]));
					}
					else if (pf.getIsEnumType()) {
						
						// Enumeration values arrive as comma-separated indexes, e.g. "2,5" gives
						// two selections with indexes 2 and 5 and no labels; StringUtils.split
						// drops empty tokens, so "2,,5" gives the same two.
						String[] enumValues = StringUtils.split(values[i], ",");
						EnumerationSelection[] enumProperties = new
						EnumerationSelection[enumValues.length];
		
		                int elength = enumValues.length;
						
		                for (int k = 0; k < elength; k++) {
		                    enumProperties[k] = new EnumerationSelection();
							// A non-numeric token throws NumberFormatException and aborts the
							// whole update.
							enumProperties[k].setSelectedIndex(Integer.parseInt(enumValues[k]));
						}
						pf.setEnumerationSelections(enumProperties);
					}
					else if (pf.getIsStringType()) {
						pf.setStringValue(values[i]);
					}
					else if (pf.getIsCurrencyType()) {
						// currency values are not taken over
						continue;
					}
					else { 
						// Fields with no recognised type flag get the raw text through the generic
						// setter.
						pf.setValue(values[i]); 
					}

					// The field is added once per matched name; a repeated name adds the same
					// field object again, and its last value wins.
					updatedValueList.add(pf);
					break;
				}
			}
		}

		// Only a ComplianceObject carries properties; for other kinds only the description is
		// carried into the update.
		if (co instanceof ComplianceObject) {
	        ComplianceObject cObject = (ComplianceObject) co;
    		cObject.setProperties
				((PropertyField[])updatedValueList.toArray(new PropertyField[0]));
		}

		// The object-based update does the checkout, the bundle changes and the checkin, and
		// creates a new version.
		updateComplianceObject(rs, ms, co, adminService);
    }
	
	
	
    /**
     * Creates a repository resource with no content bytes, i.e. an empty stream and an initial
     * version length of 0.
     */
    private static ResourceSummary
    createResource
    (RepositoryService                  rs,
     MetaDataService                    ms,
     String                             contentTypeName,
     String                             fileTypeName,
     BaseComplianceObject               bro,
     String                             resourceName,
     ResourceId                         parentFolderId,
     AdminService adminService)throws Exception
    {
    	return createResource(rs, ms, contentTypeName, fileTypeName, bro, resourceName, parentFolderId, null, adminService);
    }
    
    private static ResourceSummary
        createResource
            (RepositoryService                  rs,
             MetaDataService                    ms,
             String                             contentTypeName,
             String                             fileTypeName,
             BaseComplianceObject               bro,
             String                             resourceName,
             ResourceId                         parentFolderId,
             byte[]								bytes,
             AdminService adminService) throws Exception
    {
        // Builds the resource, attaches bundles and an initial version through addBundles, then
        // creates it in the repository with the given bytes.
        ResourceSummary resourceSummary = null;
        // Both the content type and the file type are resolved by name.
        ContentType contentType = ms.getContentType(contentTypeName);
        FileType fileType = ms.getFileType(fileTypeName);

        ByteArrayInputStream inStream = null;
            
        if (bytes != null) {
        	inStream = new ByteArrayInputStream(bytes);
        }
        else {
        	inStream = new ByteArrayInputStream(new byte[0]);
        }

		
		// The content length recorded on the initial version is the byte count, or 0 for null
		// bytes.
		long contentLength = bytes == null ? 0 : bytes.length;
		
		// Resource type, sub-resource type and visibility type ids are fixed at 1 for every
		// resource created here; the name, description, parent folder, file type and content type
		// come from the arguments.
		Resource resource= new Resource(
                        resourceName,
                        bro.getDescription(),
                        new ResourceTypeId(1L),
                        new SubResourceTypeId(1L), 
                        parentFolderId, 
                        true, 
                        null,
                        fileType.getFileTypeId(), 
                        contentType.getContentTypeId(), 
                        null, 
                        new VisibilityTypeId(1L), 
                        true);

		// addBundles must run before createResource because it sets the version, and with it all
		// property values, on the resource object.
		addBundles(bro, contentType, contentLength, resource, adminService);
		
        // The stream is closed only after a successful create.
        resourceSummary = rs.createResource(resource, inStream);
        inStream.close();

        return resourceSummary;
    }

    /**
     * Creates through the object service for "SOXBusEntity" and self-contained types, otherwise
     * through the repository; in both cases the bundles come from addBundles.
     */
    private static ResourceSummary
    createResource
    (ObjectService              os, 
     CreateObjectOptions        createOptions,
     RepositoryService          rs,
     MetaDataService            ms,
     String                     contentTypeName,
     String                     fileTypeName,
     BaseComplianceObject       bco,
     String                     resourceName,
     ResourceId                 parentFolderId,
     byte[]				        bytes,
     AdminService adminService)throws Exception
    {

        // The Resource built below is sent only in the repository branch; the object-service
        // branch uses just the bundle list and the options.
        ResourceSummary resourceSummary = null;
        ContentType contentType = ms.getContentType(contentTypeName);
        FileType fileType = ms.getFileType(fileTypeName);
		long contentLength = bytes == null ? 0 : bytes.length;
		
		Resource resource= new Resource(
                        resourceName,
                        bco.getDescription(),
                        new ResourceTypeId(1L),
                        new SubResourceTypeId(1L), 
                        parentFolderId, 
                        true, 
                        null,
                        fileType.getFileTypeId(), 
                        contentType.getContentTypeId(), 
                        null, 
                        new VisibilityTypeId(1L), 
                        true);
                        
		// addBundles also sets the initial version on the resource, which only matters for the
		// repository branch.
		List bundleList = addBundles(bco, contentType, contentLength, resource, adminService);
		
        // The same test as in the callers decides the branch, so the name and options prepared
        // there match the branch taken here.
        if (contentTypeName.equals("SOXBusEntity") || 
			ObjectUtil.isSelfContainedObjectType(contentTypeName)) {

			// The object service takes the name, bundles, content type name and options; no
			// content bytes are passed.
			resourceSummary = os.create(resourceName, bundleList, contentTypeName, createOptions);

        } else {

            // Null bytes become an empty stream, as in the other overload.
            ByteArrayInputStream inStream = null;

            if (bytes != null) {
    			inStream = new ByteArrayInputStream(bytes);
            } else {
    			inStream = new ByteArrayInputStream(new byte[0]);
            }

            resourceSummary = rs.createResource(resource, inStream);
            inStream.close();

        }

        return resourceSummary;
	}

    /**
     * Builds one bundle per bundle type of the content type from the object's fields and sets them
     * on the resource as its only version, labelled "creating the initial version". Returns the
     * bundle list, which is null when the content type has no bundle types.
     */
    private static ArrayList addBundles
                (BaseComplianceObject               bro,
                 ContentType contentType,
                 long 								contentLength,
                 Resource resource,
                 AdminService adminService) throws Exception
    {
        // The order of bundle types here sets the order of bundles in the version.
        ArrayList bundleTypes = contentType.getBundleTypes();
		ArrayList bundleList = null;

		// Fields are keyed by their name, which may be bundle-qualified ("Status.Main") or plain
		// ("Status"); assembleBundle tries both.
		HashMap propertiesMap = new HashMap(13);
		if (bro instanceof ComplianceObject) {

			PropertyField[] properties = ((ComplianceObject) bro).getProperties();

			if (properties != null) {
            	int length = properties.length;
                for (int i = 0; i < length; i++) {
	                // A later field with the same name replaces an earlier one.
	                propertiesMap.put(properties[i].getName(), properties[i]);
                }
			}
		}
		else if (bro instanceof ExternalUrlLink) {
			// Links carry a single synthetic string field named "URL", unqualified, so
			// assembleBundle's plain-name fallback matches a property type named "URL" in any
			// bundle.
			PropertyField propertyField = new PropertyField();
			propertyField.setName("URL");
			propertyField.setIsStringType(true);
			propertyField.setStringValue(((ExternalUrlLink) bro).getUriLink());
			propertiesMap.put(propertyField.getName(), propertyField);
		}

        // With no bundle types the list stays null and the version is built with a null bundle
        // list.
        if (bundleTypes != null)
        {
            bundleList = new ArrayList();
            for (int i = 0; i < bundleTypes.size(); i++)
            {
                BundleType bundleType = (BundleType) bundleTypes.get(i);
				Bundle bundle = assembleBundle(bundleType, propertiesMap, adminService);
                bundleList.add(bundle);
            }
        }

		// The version records the content length given by the caller.
		Version newVersion =
            new Version
                ("creating the initial version",
                 contentLength,
                 bundleList);

        ArrayList versions = new ArrayList();
        versions.add(newVersion);
        // Any versions already on the resource object are replaced by this single one.
        resource.setVersions(versions);

        return bundleList;
	}

    /**
     * Same field map as addBundles, but applied in place to the bundles of the checked-out
     * resource's latest version instead of building new ones.
     */
    private static void updateBundles
                (ContentType contentType,
                 BaseComplianceObject               bro,
                 long 								contentLength,
                 Resource resource,
                 AdminService adminService) throws Exception
    {
		// The resource must have a latest version, as a resource returned by checkoutFile does.
		List<Bundle> bundleList = resource.getLatestVersion().getBundles();

		HashMap propertiesMap = new HashMap(13);
		if (bro instanceof ComplianceObject) {

			PropertyField[] properties = ((ComplianceObject) bro).getProperties();

			if (properties != null) {
            	int length = properties.length;
                for (int i = 0; i < length; i++) {
	                propertiesMap.put(properties[i].getName(), properties[i]);
                }
			}
		}
		else if (bro instanceof ExternalUrlLink) {
			PropertyField propertyField = new PropertyField();
			propertyField.setName("URL");
			propertyField.setIsStringType(true);
			propertyField.setStringValue(((ExternalUrlLink) bro).getUriLink());
			propertiesMap.put(propertyField.getName(), propertyField);
		}

        // Each bundle is updated independently; fields that match no property are ignored.
        for (int i = 0; i < bundleList.size(); i++) {
            updateBundle(bundleList.get(i), propertiesMap,adminService);
        }
	}

    /*
     * Resolves the folder an object lives in, creating the folder if it does not exist yet.
     */
    private static ParentFolderInfo
    getParentFolderInfo
        (RepositoryService                  rs, 
         ResourceId                         anchorId,
         String                             rootPath,
         String                             anchorRootPath,
         BaseComplianceObject               bco) throws Exception
    {
		// Builds the folder path in one of three ways, then finds that folder or creates it. Both
		// the full path and the relative path are rejected when they contain a ".." segment.
		StringBuffer resultFullPath = new StringBuffer(128);
		// The relative path is used only in the anchor-based case, and may be null there.
		String bcoRelativePath = bco.getPathRelativeToParent();
		String bcoFullPath = bco.getFullPath();
        String FILE_PATH_SEPERATOR = "/";

        // Checked before any path joining, so a ".." anywhere aborts before repository access.
        checkPathSegments(bcoFullPath);
        checkPathSegments(bcoRelativePath);


		
		// Case one: a full path that does not contain the root path is placed under it, e.g. root
		// "/Root/Issues" and full path "/Acme" give "/Root/Issues/Acme". rootPath must be non-null
		// whenever the full path is non-null, since indexOf does not accept null.
		if (bcoFullPath != null &&
            bcoFullPath.indexOf(rootPath) == -1)
		{
			resultFullPath.append(rootPath);
			resultFullPath.append(bcoFullPath);
		}
		else if (anchorId == null) {
			// Case two: no anchor and a full path that already contains the root path, which is
			// then used unchanged.
			resultFullPath.append(bcoFullPath);
		}
		else {

			// Case three: the anchor's own path is mirrored into the object's tree.
			Resource resource = rs.getResource(anchorId, new ResourceOptions());
			String parentResourceFullPath = resource.getFullPath();
			// The first match of anchorRootPath is replaced by rootPath; replaceFirst treats
			// anchorRootPath as a regular expression. E.g. "/Root/Entities/Acme/Acme.txt" with
			// anchor root "/Root/Entities" and root "/Root/Issues" gives
			// "/Root/Issues/Acme/Acme.txt".
			String relativePathToParent = 
				parentResourceFullPath.replaceFirst(anchorRootPath, rootPath);
			// Dropping the last segment turns the mirrored resource path into its folder, e.g.
			// "/Root/Issues/Acme"; the path must contain a "/", or substring throws.
			int lastFileSeperatorIndex = relativePathToParent.lastIndexOf(FILE_PATH_SEPERATOR);
			relativePathToParent = relativePathToParent.substring(0, lastFileSeperatorIndex);

			resultFullPath.append(relativePathToParent);
			// With relative path "Open" the result becomes "/Root/Issues/Acme/Open"; a null
			// relative path leaves the mirrored folder as it is.
			if (bcoRelativePath != null)
			{
				resultFullPath.append(FILE_PATH_SEPERATOR);
				resultFullPath.append(bcoRelativePath);
			}
		}

		String fullPath = resultFullPath.toString();
		ResourceId parentFolderId = null;
        try
        {
            // A found folder is used as is; only ResourceNotFoundException leads to creation, and
            // any other lookup error is wrapped with the path.
            parentFolderId = rs.getResourceId(fullPath);
        }
        catch (ResourceNotFoundException e)
        {
            try
            {
                // createFolders takes a list of paths, here exactly one, and the summary of the
                // first entry is taken as the folder.
                ArrayList list = new ArrayList(2);
                list.add(fullPath);
                List ids = rs.createFolders(list);
                parentFolderId = 
                    ((ResourceSummary) ids.get(0)).getResourceId();
            }
            catch (Exception exception)    
            {
                // A failed creation is wrapped with error code 0 and the path so the caller sees
                // which folder could not be made.
                throw new OpenpagesWebServicesException
                    (0, new Object[]{fullPath}, exception);
            }
        }
        catch (Exception e)
        {
			throw new OpenpagesWebServicesException(0, new Object[] {fullPath}, e);
        }

		// Only the full path and the id are filled in; the relative path field is left unset.
		ParentFolderInfo parentFolderInfo = new ParentFolderInfo();
		parentFolderInfo.mFullPath   = fullPath;
		parentFolderInfo.mResourceId = parentFolderId;
		
        return parentFolderInfo;
    }

    /*
     * Rejects paths that step up out of the folder they are appended to.
     */
    private static void checkPathSegments(String path) throws OpenpagesWebServicesException
    {
        // A null path passes, since some callers have no full or relative path to check.
        if (path == null) {
            return;
        }
        // Splits on both "/" and "\", so either separator style is checked.
        String[] segments = path.split("[/\\\\]");
        for (int i = 0; i < segments.length; i++) {
            // Only a segment that is exactly ".." after trimming is rejected: "a/ .. /b" throws,
            // while "a/..b" and "a/./b" pass.
            if ("..".equals(segments[i].trim())) {
                throw new OpenpagesWebServicesException(0, new Object[] {path});
            }
        }
    }

	/**
	 * Writes field values into the existing properties of one bundle. The stored property's data
	 * type decides which field getter is read; the field's own type flags are ignored here.
	 */
	private static void updateBundle
		(Bundle 		bundle,
		 HashMap 		propertiesMap,
		 AdminService adminService) throws Exception
	{
		List<Property> properties = bundle.getProperties();
		String bundleName = bundle.getBundleType().getName();
		
        for (int i = 0; i < properties.size(); i++)
        {
            Property property = properties.get(i);
			// The bundle-qualified name is tried first, so "Status.Main" wins over a plain
			// "Status" for the bundle named "Main".
			PropertyField pf = 
				(PropertyField)propertiesMap.get(property.getName() + "." + bundleName);
			// A plain name matches the same-named property in every bundle that has one.
			if (pf == null) {
				// Try to find non bundle qualified name as well.
				pf = (PropertyField) propertiesMap.get(property.getName());
			}
			
			if (pf != null) {
				// The codes match those in extractAndPopulateSingleProperty; an Integer, Double or
				// Boolean is rebuilt from the field's getter.
				int dataType = property.getPropertyType().getDataType();
				
				switch (dataType) {
				    case 1:
				    {
				    	property.setValue(new Integer(pf.getIntegerValue()));
				    	break;
				    }
				    case 2:
				    {
				    	property.setValue(new Double(pf.getDoubleValue()));
				    	break;
				    }
				    case 4:
					{
				    	// Dates are stored as a Timestamp built from the Calendar's milliseconds;
				    	// the field must carry a date value, or this throws NullPointerException.
				    	property.setValue(new Timestamp(pf.getDateValue().getTime().getTime()));
				    	break;
					}
					case 5: {
						// Currency changes the existing sub-properties instead of replacing the
						// value.
						updateCurrencyProperty(property, pf,adminService);						
				        break;
				    }
				    case 6:
				    {
				    	property.setValue(new Boolean(pf.getBooleanValue()));						
				        break;
				    }
				    case 7: 
					{					

						// The field must carry a selection array; only the indexes are stored, and
						// the labels are not used.
						ArrayList pickList = new ArrayList(11);
						EnumerationSelection[] selections = pf.getEnumerationSelections();
                        int length = selections.length;

						for (int j = 0; j < length; j++) {
							pickList.add(new Integer(selections[j].getSelectedIndex()));
		                }
						// Multi-valued properties take the whole index list, which may be empty.
						if (property.getPropertyType().getIsMultiValued()) {							
               				property.setValue(pickList);
            			}
						else {
							// Single-valued properties take the first index; an empty selection
							// array leaves the stored value unchanged.
							if (selections.length > 0) {
								property.setValue(new Integer(selections[0].getSelectedIndex()));								
							}
						}
		                break;
				    }
				    
					default:
						// Other codes listed in STRING_TYPES receive the string value; every
						// remaining code receives the field's generic value.
						if (PropertyTypeConstants.STRING_TYPES.contains
								    (dataType))
						{
							property.setValue (pf.getStringValue ()); break;
						}
						else
						{
							property.setValue (pf.getValue());        break;
						}
				}
			}
        }
	}

	/**
	 * Builds a new bundle with properties in the bundle type's order, filling each from a matching
	 * field or, with no field, from the property type's default value.
	 */
	private static Bundle assembleBundle
		(BundleType 	bundleType,
		 HashMap 		propertiesMap,
		 AdminService adminService) throws Exception
	{
		
		ArrayList propertyTypes = bundleType.getPropertyTypes();
		ArrayList properties = new ArrayList();
        
        for (int i = 0; i < propertyTypes.size(); i++)
        {
			Property property = null;
            PropertyType propType = (PropertyType) propertyTypes.get(i);
			// Lookup is bundle-qualified first, then by plain name, as in updateBundle.
			PropertyField pf = 
				(PropertyField) propertiesMap.get(propType.getName() + "." + bundleType.getName());

			if (pf == null) {
				// Try to find non bundle qualified name.
				pf = (PropertyField) propertiesMap.get(propType.getName());
			}
			
			// Every property type without a field still yields a property holding the type's
			// default value.
			if (pf == null) { 
				property = new Property(propType.getDefaultValue(), propType);
				properties.add(property);				
			}
			else { 
				// Data type 12 is tested first, so it becomes a ClassifierProperty from the string
				// value even before the STRING_TYPES test.
				if (propType.getDataType() == 12) {
					properties.add(new ClassifierProperty(pf.getStringValue(), propType));
				
				} else if (PropertyTypeConstants.STRING_TYPES.contains(propType.getDataType()))	{
					property = new Property(pf.getStringValue(), propType); 
					properties.add(property);
				}
				else if (propType.getDataType() == 4) {
					// Date fields must carry a Calendar; its milliseconds become the Timestamp
					// value.
					Timestamp timestamp = new Timestamp(pf.getDateValue().getTime().getTime());
					property = new Property(timestamp, propType);
					properties.add(property);
				}
				else if (propType.getDataType() == 1) {
					property = new Property(new Integer(pf.getIntegerValue()), propType);
					properties.add(property);
				}
				else if (propType.getDataType() == 2) {
					property = new Property(new Double(pf.getDoubleValue()), propType);
					properties.add(property);
				}
				else if (propType.getDataType() == 6) {
					property = new Property(new Boolean(pf.getBooleanValue()), propType);
					properties.add(property);
				}
				else if (propType.getDataType() == 7) {

					ArrayList pickList = new ArrayList(11);
					EnumerationSelection[] selections = pf.getEnumerationSelections();
                    int length = selections.length;
					
					for (int j = 0; j < length; j++) {
						pickList.add(new Integer(selections[j].getSelectedIndex()));
		            }
					// Multi-valued types take the whole index list; a single-valued type with no
					// selections adds no property at all, and neither does a field whose data type
					// matches none of these branches.
					if (propType.getIsMultiValued()) {
           				properties.add(new Property(pickList, propType));
        			}
					else {
						if (selections.length > 0) 
							properties.add(new Property(new Integer(selections[0].getSelectedIndex()), propType));
					}
				}
				else if (propType.getDataType() == 5) {					
					// Currency properties are created empty from the type and then filled by
					// updateCurrencyProperty.
					property = new CurrencyProperty(propType);
					updateCurrencyProperty(property, pf,adminService);
					properties.add(property);					
				}
			}
		}
		// The bundle pairs the assembled properties with their bundle type.
		return new Bundle (properties, bundleType);
	}
	
	/**
	 * Fills the currency sub-properties from a currency field: the local amount always, the
	 * exchange rate only when it is positive, and the local code from the ISO code. The field must
	 * carry a currency value.
	 */
	private static void updateCurrencyProperty(Property property, PropertyField pf, AdminService adminService) throws Exception {

		CurrencyProperty cp = (CurrencyProperty) property;
		CurrencyField currencyData = pf.getCurrencyValue();
		Property localAmt = cp.getLocalAmountProperty();
		// The amount is always written, so a field amount of 0 overwrites a stored amount.
		localAmt.setValue(new Double(currencyData.getAmount()));
		// A rate of 0 or less is treated as absent and leaves the exchange rate sub-property as it
		// was.
		if (currencyData.getExchangerate() > 0) {
			Property exrate = cp.getExchangeRateProperty();
			exrate.setValue(new Double(currencyData.getExchangerate()));
		}
		// The ISO code is resolved through the admin service; the base amount is not written here.
		Currency curr = adminService.getCurrency (currencyData.getIsoCode());
		Property locCode = cp.getLocalCodeProperty();
		// The local code stores the currency id as text, the form populateCurrencyField parses
		// back with Integer.parseInt.
		locCode.setValue (curr.getCurrencyId().toString());

	}
	
	/*
     * Returns the metadata of the object's content type with localized labels.
	 */
	public static MetaDataDetails
       getMetaData (MetaDataService ms, 
    		        I18NService is,
    		        BaseComplianceObject bro,
    		        OpenpagesLocale locale) throws Exception
	{
		// The content type name comes from the value object's class, then the localized metadata
		// is built for the given locale.
		String contentTypeName =
	        BaseComplianceObjectUtil.getContentTypeName(bro);

		return getMetaData(ms, is, contentTypeName, locale);
	}
	
	
	/**
	 * Builds unlocalized metadata: one entry per non-computed property of each bundle, named
	 * "property.bundle", each with an empty PropertyField that has one type flag set. The
	 * name-and-value update uses these fields as templates.
	 */
	private static MetaDataDetails
        getMetaData
            (
			  MetaDataService                    ms,
              String                             contentTypeName
            ) throws Exception
    {
        List metaProperties = new ArrayList(12);

        MetaDataDetails metaDataDetails = new MetaDataDetails();
        ContentType contentType = ms.getContentType(contentTypeName);
         
		metaDataDetails.setName(contentType.getName());
        metaDataDetails.setDescription(contentType.getDescription());
        metaDataDetails.setId(contentType.getContentTypeId().getId());
		
		List bundleTypes = contentType.getBundleTypes();

		Iterator it = bundleTypes.iterator();
    	
		while (it.hasNext()) {
    		
			BundleType bundleType = (BundleType) it.next();
			// Each bundle type is read again by id through the metadata service, and that result's
			// property types are used.
			bundleType = ms.getBundleType(bundleType.getBundleTypeId());
			
			List propertyTypes = bundleType.getPropertyTypes();
			
			Iterator pit = propertyTypes.iterator();
			
			while (pit.hasNext()) {
			
				PropertyType ptype = (PropertyType) pit.next();
				
				// Computed properties are left out here, as in convertVersionToPropertyFields, so
				// the metadata lists the same properties that reads return.
				if (ptype.getIsComputed()) { 	// skip over computed properties
					continue;
				}
	    		
				PropertyFieldMetaData metaProperty = new PropertyFieldMetaData();
				
				// The qualified name matches the names produced by convertVersionToPropertyFields
				// and looked up in updateBundle.
				metaProperty.setName(ptype.getName() + "." + bundleType.getName());
				metaProperty.setDescription(ptype.getDescription());
				metaProperty.setType(ptype.getDataType());	
				metaProperty.setIsMultiValuled(ptype.getIsMultiValued());	
				metaProperty.setIsRequired(ptype.getIsRequired());	
				
				// The field carries only the qualified name; the switch sets its type flag, and
				// for enumerations the list of allowed values.
				PropertyField propertyField = new PropertyField
		            (false,
		             null,
		             null,
		             0,
		             null,
		             0,
		             false,
		             false,
		             false,
		             false,
		             false,
		             false,
		             false,
		             "",
		             ptype.getName() + "." + bundleType.getName(),
		             "",
		             "");
				
		    	metaProperty.setPropertyField(propertyField);
		    	
				// Codes 1, 2, 4, 5, 6 and 7 get their own flag, and every other code, including
				// 12, is flagged as a string.
				switch (ptype.getDataType())
				{
			        case 1:
			        	propertyField.setIsIntegerType(true);
			        	break;
			        case 2:
			        	propertyField.setIsDoubleType(true);
			        	break;
					case 4:
			        	propertyField.setIsDateType(true);
			        	break;
			        case 5:
			        	propertyField.setIsCurrencyType(true);
			        	break;
			        case 6:
			        	propertyField.setIsBooleanType(true);
			        	break;
			        case 7: {
			            // For enumerations the selections list every allowed value, not a current
			            // choice: index is the EnumVal's value and the label is its name.
			            EnumType enumType = ptype.getEnumType();
		                ArrayList multi = enumType.getValues();
                        EnumerationSelection[] selections =
                        	new EnumerationSelection[multi.size()];
                        int length = multi.size();

                        for (int i = 0; i < length; i++) {
                            selections[i] = new EnumerationSelection();
			                EnumVal value = (EnumVal) multi.get(i);
			                int selected = value.getValue();
                            selections[i].setSelectedIndex(selected);
                            selections[i].setSelectedValue
                                (value.getName());
                        }
                        propertyField.setIsEnumType(true);
                        propertyField.setEnumerationSelections(selections);
			            break;
			        }
			        default:
			            propertyField.setIsStringType(true);
			            break;
				}

				metaProperties.add(metaProperty);
			}
		}
        
		// Entries are in bundle order, then property order, the order of the values returned by
		// convertVersionToPropertyFields.
		metaDataDetails.setPropertyFieldDefinitions((PropertyFieldMetaData[])metaProperties.
		    toArray(new PropertyFieldMetaData[0]));
		
        return metaDataDetails;
    }

	/**
	 * Same structure as the unlocalized variant, but names and labels come from the I18N service
	 * for the given locale: the content type's singular label, each property's singular label as
	 * display text, and each enumeration value's label.
	 */
	private static MetaDataDetails getMetaData
            (
               MetaDataService                    ms,
               I18NService is,
               String                             contentTypeName,
               OpenpagesLocale locale
            ) throws Exception
    {
        List metaProperties = new ArrayList(12);

        MetaDataDetails metaDataDetails = new MetaDataDetails();
        ContentType contentType = ms.getContentType(contentTypeName);
        // The object string is cast to the content type string class; the locale's id selects the
        // translation.
        I18NContentTypeString ctString = (I18NContentTypeString)is.getObjectString(contentType.getObjectId(), locale.getLocaleId());
         
		// The name becomes the localized singular label, while the description stays the content
		// type's own text.
		metaDataDetails.setName(ctString.getSingularLabel());
        metaDataDetails.setDescription(contentType.getDescription());
        metaDataDetails.setId(contentType.getContentTypeId().getId());
		
		List bundleTypes = contentType.getBundleTypes();

		Iterator it = bundleTypes.iterator();
    	while (it.hasNext())
    	{
    		BundleType bundleType = (BundleType) it.next();
			bundleType = ms.getBundleType(bundleType.getBundleTypeId());
			
			List propertyTypes = bundleType.getPropertyTypes();
			Iterator pit = propertyTypes.iterator();
			while (pit.hasNext())
			{
				PropertyType ptype = (PropertyType) pit.next();
				if (ptype.getIsComputed()) { 	// skip over computed properties
					continue;
				}
				// One I18N lookup per property type; its singular label becomes the display text
				// below.
				I18NPropertyTypeString pString = (I18NPropertyTypeString)is.getObjectString(ptype.getObjectId(), locale.getLocaleId());
				
	    		PropertyFieldMetaData metaProperty = new PropertyFieldMetaData();
				metaProperty.setName(ptype.getName() + "." + bundleType.getName());
				metaProperty.setDescription(ptype.getDescription());
				metaProperty.setType(ptype.getDataType());	
				metaProperty.setIsMultiValuled(ptype.getIsMultiValued());	
				metaProperty.setIsRequired(ptype.getIsRequired());	
				// Only the display text is localized; the name stays "property.bundle", so it
				// still matches the names used for reading and writing.
				metaProperty.setMDisplay(pString.getSingularLabel());

				PropertyField propertyField = new PropertyField
		            (false,
		             null,
		             null,
		             0,
		             null,
		             0,
		             false,
		             false,
		             false,
		             false,
		             false,
		             false,
		             false,
		             "",
		             ptype.getName() + "." + bundleType.getName(),
		             "",
		             "");
				
		    	metaProperty.setPropertyField(propertyField);
				switch (ptype.getDataType())
				{
					case 1:
			        	propertyField.setIsIntegerType(true);
				    	break;
					case 2:
			        	propertyField.setIsDoubleType(true);
				    	break;
					case 4:
			        	propertyField.setIsDateType(true);
				    	break;
					case 5:
			        	propertyField.setIsCurrencyType(true);
				    	break;
					case 6:
			        	propertyField.setIsBooleanType(true);
				    	break;
					case 7: {
			            EnumType enumType = ptype.getEnumType();
		                ArrayList multi = enumType.getValues();
                        EnumerationSelection[] selections =
                        	new EnumerationSelection[multi.size()];
                        int length = multi.size();

                        for (int i = 0; i < length; i++) {
                            selections[i] = new EnumerationSelection();
			                EnumVal value = (EnumVal) multi.get(i);
			                // One I18N lookup per enumeration value; the localized label replaces
			                // the value name used in the unlocalized variant.
			                I18NEnumValString eVString = (I18NEnumValString)is.getObjectString(value.getObjectId(),  locale.getLocaleId());
			                int selected = value.getValue();
                            selections[i].setSelectedIndex(selected);
                            selections[i].setSelectedValue
                                (eVString.getLabel());
                        }
                        propertyField.setIsEnumType(true);
                        propertyField.setEnumerationSelections(selections);
			            break;
			        }
					// As in the unlocalized variant, every code not listed is flagged as a string.
					default:
			            propertyField.setIsStringType(true);
				    	break;
					}
                metaProperties.add(metaProperty);
			}
		}
		// The entries keep bundle and property order.
		metaDataDetails.setPropertyFieldDefinitions((PropertyFieldMetaData[])metaProperties.toArray(new PropertyFieldMetaData[0]));
        return metaDataDetails;
    }

	 /**
	  * Returns the shared map itself, so changes made by the caller affect every method here.
	  */
	 public static HashMap getContentTypePathMap()
	    {
	        return ComplianceServiceUtil.contentTypePathMap;
	    }

	    /**
	     * Stores the reference passed in, with no copy; it must map every content type name that
	     * the create and update methods and extractFullPath will meet to its root path.
	     */
	    public static void setContentTypePathMap(HashMap map)
	    {
	        ComplianceServiceUtil.contentTypePathMap = map;
	    }

	    // returns the folder part of fullPath below the content type's root path
	    public static String extractFullPath(String fullPath, String contentTypeName) {
	        
	        // Returns "" when the path has no folder part below the root.
	        String path = "";
	        // The content type must be in the map, or get returns null and length() throws
	        // NullPointerException.
	        int objectPathLength = ((String)contentTypePathMap.get(contentTypeName)).length();
	        int lastSlashIndex = fullPath.lastIndexOf("/");
	  
	        // With root "/Root/Issues" (length 12) and "/Root/Issues/Acme/Item.txt" the last slash
	        // is at 17, giving "/Acme"; for "/Root/Issues/Item.txt" the last slash is at 12, not
	        // greater than 12, so "" is returned.
	        if (lastSlashIndex > objectPathLength) {
	            path = fullPath.substring(objectPathLength, lastSlashIndex);
	        }
	        
	        // The result keeps its leading "/" and drops the final name segment.
	        return path;
	    }
}
