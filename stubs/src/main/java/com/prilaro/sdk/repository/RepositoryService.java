/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the repository, a tree of folders and files kept
 * in memory and shared by every session, with the set SOX.ProjectDefault of parent-to-child
 * associations and the labels (reporting periods) of platform/admin.txt. Properties are stored
 * and read back built by their data type; every change records its undo with OPTransaction.
 */
package com.prilaro.sdk.repository;

import com.prilaro.aurora.common.AuroraEnv;
import com.prilaro.sdk.admin.AdminService;
import com.prilaro.sdk.admin.currency.CurrencyId;
import com.prilaro.sdk.common.OPTransaction;
import com.prilaro.sdk.common.OpenpagesException;
import com.prilaro.sdk.metadata.ContentTypeId;
import com.prilaro.sdk.metadata.PropertyType;
import com.prilaro.sdk.search.AdvancedSearchCriteria;
import com.prilaro.sdk.search.SearchCriteria;
import com.prilaro.sdk.search.SimpleCondition;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RepositoryService {

    private static final String DEFAULT_SET_NAME = "SOX.ProjectDefault";
    private static final ResourceSet sDefaultSet = new ResourceSet(new SetId(DEFAULT_SET_NAME));
    private static final Map<Long, Resource> sResources = new LinkedHashMap<Long, Resource>();
    private static final Map<String, Resource> sPaths = new HashMap<String, Resource>();
    /** The set SOX.ProjectDefault: the id of a parent object to the ids of its associated children. */
    private static final Map<Long, List<Long>> sAssociations = new HashMap<Long, List<Long>>();
    private static long sNextId = 1;
    private static final Resource sRoot = newFolder("", null);

    static {
        sRoot.mResourceId = new ResourceId(sNextId++);
        sRoot.mFullPath = "/";
        sRoot.mCreationDate = sRoot.mModifiedDate = new Date();
        sResources.put(sRoot.mResourceId.getId(), sRoot);
        sPaths.put("/", sRoot);
    }

    private final String mUserName;

    public RepositoryService(String userName) {
        mUserName = userName;
    }

    private static Resource newFolder(String name, ResourceId parentFolderId) {
        return new Resource(name, null, new ResourceTypeId(2), new SubResourceTypeId(1), parentFolderId, false, null,
                null, null, null, new VisibilityTypeId(1), false);
    }

    private static Resource find(ResourceId resourceId) throws ResourceNotFoundException {
        Resource resource = resourceId == null ? null : sResources.get(resourceId.getId());
        if (resource == null) {
            throw new ResourceNotFoundException(resourceId);
        }
        return resource;
    }

    public ResourceSummary getResource(String fullPath) throws Exception {
        return getResource(getResourceId(fullPath));
    }

    public Resource getResource(ResourceId resourceId) throws Exception {
        Resource resource = find(resourceId);
        return resource.copyWith(copyVersions(resource.mVersions));
    }

    public Resource getResource(ResourceId resourceId, ResourceOptions options) throws Exception {
        return getResource(resourceId);
    }

    public ResourceSummary getResourceSummary(ResourceId resourceId) throws Exception {
        return getResource(resourceId);
    }

    public ResourceId getResourceId(String fullPath) throws ResourceNotFoundException {
        Resource resource = sPaths.get(fullPath);
        if (resource == null) {
            throw new ResourceNotFoundException(fullPath);
        }
        return resource.mResourceId;
    }

    public ResourceSummary getRootFolder() {
        return sRoot;
    }

    public ResourceSet getSet(String name) throws ResourceNotFoundException {
        if (!DEFAULT_SET_NAME.equals(name)) {
            throw new ResourceNotFoundException(name);
        }
        return sDefaultSet;
    }

    public void addAssociationsToSet(SetId setId, ResourceId parentId, List childIds) throws Exception {
        if (!sDefaultSet.getSetId().equals(setId)) {
            throw new ResourceNotFoundException(setId);
        }
        final long parent = find(parentId).mResourceId.getId();
        if (!sAssociations.containsKey(parent)) {
            sAssociations.put(parent, new ArrayList<Long>());
        }
        for (Object childId : childIds) {
            final Long child = find((ResourceId) childId).mResourceId.getId();
            if (!sAssociations.get(parent).contains(child)) {
                sAssociations.get(parent).add(child);
                OPTransaction.recordUndo(() -> sAssociations.get(parent).remove(child));
            }
        }
    }

    /** Makes each folder path with all the folders on it; returns the last folder of each. */
    public List createFolders(List fullPaths) throws Exception {
        List<ResourceSummary> folders = new ArrayList<ResourceSummary>();
        for (Object fullPath : fullPaths) {
            Resource folder = sRoot;
            for (String name : ((String) fullPath).split("/")) {
                if (name.length() > 0) {
                    Resource child = sPaths.get(childPath(folder, name));
                    folder = child != null ? child : store(newFolder(name, folder.mResourceId));
                }
            }
            folders.add(folder);
        }
        return folders;
    }

    public ResourceSummary createResource(Resource resource, InputStream content) throws Exception {
        Resource stored = resource.copyWith(copyVersions(resource.mVersions));
        stored.mContent = readAll(content);
        return store(stored);
    }

    private static String childPath(Resource folder, String name) {
        return folder == sRoot ? "/" + name : folder.mFullPath + "/" + name;
    }

    private Resource store(final Resource resource) throws Exception {
        final String fullPath = childPath(find(resource.getParentFolderId()), resource.getName());
        if (sPaths.containsKey(fullPath)) {
            throw new OpenpagesException(-1002, fullPath);
        }
        resource.mResourceId = new ResourceId(sNextId++);
        resource.mFullPath = fullPath;
        resource.mCreator = resource.mModifiedBy = mUserName;
        resource.mCreationDate = resource.mModifiedDate = new Date();
        sResources.put(resource.mResourceId.getId(), resource);
        sPaths.put(fullPath, resource);
        OPTransaction.recordUndo(() -> {
            sResources.remove(resource.mResourceId.getId());
            sPaths.remove(fullPath);
        });
        return resource;
    }

    public Resource checkoutFile(ResourceId resourceId) throws Exception {
        final Resource stored = find(resourceId);
        stored.mCheckedOut = true;
        OPTransaction.recordUndo(() -> stored.mCheckedOut = false);
        return getResource(resourceId);
    }

    /** Stores the latest version of the checked out resource as a new version. */
    public void checkinFile(Resource resource, InputStream content) throws Exception {
        final Resource stored = find(resource.getResourceId());
        final Resource before = stored.copyWith(stored.mVersions);
        List<Version> versions = new ArrayList<Version>(stored.mVersions);
        versions.add(copyVersions(Arrays.asList(resource.getLatestVersion())).get(0));
        stored.mVersions = versions;
        stored.setDescription(resource.getDescription());
        stored.mModifiedBy = mUserName;
        stored.mModifiedDate = new Date();
        stored.mContent = readAll(content);
        stored.mCheckedOut = false;
        OPTransaction.recordUndo(() -> {
            stored.mVersions = before.mVersions;
            stored.setDescription(before.getDescription());
            stored.mModifiedBy = before.mModifiedBy;
            stored.mModifiedDate = before.mModifiedDate;
            stored.mContent = before.mContent;
        });
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * The objects of a content type: with a parent, those associated directly under it; without one,
     * those at that level of the association tree (level 1: those with no parent object). Each must
     * meet the search criteria; each node carries its associated children, recursively.
     */
    public List getResourceNodesWithSearch(SetId setId, ResourceId parentId, ContentTypeId contentTypeId, int level,
                                           NodeListOptions options) throws Exception {
        List<ResourceNode> nodes = new ArrayList<ResourceNode>();
        for (Resource resource : new ArrayList<Resource>(sResources.values())) {
            if (!contentTypeId.equals(resource.getContentTypeId())) {
                continue;
            }
            Long id = resource.mResourceId.getId();
            boolean placed = parentId == null ? getLevel(id) == level
                    : sAssociations.containsKey(parentId.getId()) && sAssociations.get(parentId.getId()).contains(id);
            if (placed && matches(resource, options.getBaseCriteria())) {
                nodes.add(getNode(resource, new HashSet<Long>(Arrays.asList(id))));
            }
        }
        return nodes;
    }

    private static int getLevel(Long id) {
        int level = 1;
        for (Long parent = getParentObject(id); parent != null && level < 1000; parent = getParentObject(parent)) {
            level++;
        }
        return level;
    }

    private static Long getParentObject(Long id) {
        for (Map.Entry<Long, List<Long>> association : sAssociations.entrySet()) {
            if (association.getValue().contains(id)) {
                return association.getKey();
            }
        }
        return null;
    }

    private ResourceNode getNode(Resource resource, Set<Long> path) throws Exception {
        List<ResourceNode> children = new ArrayList<ResourceNode>();
        List<Long> childIds = sAssociations.get(resource.mResourceId.getId());
        for (Long childId : childIds == null ? new ArrayList<Long>() : childIds) {
            if (path.add(childId)) {
                children.add(getNode(sResources.get(childId), path));
                path.remove(childId);
            }
        }
        return new ResourceNode(getResource(resource.mResourceId), children);
    }

    private static boolean matches(Resource resource, SearchCriteria criteria) {
        if (criteria == null) {
            return true;
        }
        if (criteria.getSearchScopeDir() != null) {
            Resource scope = sResources.get(criteria.getSearchScopeDir().getId());
            boolean inScope = criteria.getSearchSubFolders() ? resource.mFullPath.startsWith(childPath(scope, ""))
                    : resource.getParentFolderId().equals(scope.mResourceId);
            if (!inScope) {
                return false;
            }
        }
        for (Object condition : criteria.getConditions()) {
            if (!matches(resource, (SimpleCondition) condition)) {
                return false;
            }
        }
        if (criteria instanceof AdvancedSearchCriteria) {
            AdvancedSearchCriteria advanced = (AdvancedSearchCriteria) criteria;
            boolean any = false;
            boolean all = true;
            for (Object condition : advanced.getPropertyConditions()) {
                boolean match = matches(resource, (SimpleCondition) condition);
                any |= match;
                all &= match;
            }
            return advanced.getAndOrFlag() == 2 ? any : all;
        }
        return true;
    }

    private static boolean matches(Resource resource, SimpleCondition condition) {
        Object actual = null;
        if ("name".equals(condition.getField())) {
            actual = resource.getName();
        } else if ("modifiedDate".equals(condition.getField())) {
            actual = resource.getModifiedDate();
        } else if (resource.getLatestVersion() != null) {
            for (Bundle bundle : resource.getLatestVersion().getBundles()) {
                for (Property property : bundle.getProperties()) {
                    if (property.getPropertyType().getPropertyTypeId().equals(condition.getPropertyTypeId())) {
                        actual = property.getValue();
                    }
                }
            }
        }
        return matches(actual, condition.getOperator(), condition.getValue().getValue());
    }

    /** Compares by the operator codes 1 =, 2 !=, 3 <, 4 <=, 5 >, 6 >=; a list matches when one of its items does. */
    private static boolean matches(Object actual, int operator, Object expected) {
        if (actual instanceof List) {
            for (Object item : (List) actual) {
                if (matches(item, operator, expected)) {
                    return true;
                }
            }
            return false;
        }
        if (actual == null) {
            return operator == 2;
        }
        int comparison;
        if (actual instanceof Number) {
            double number = expected instanceof Number ? ((Number) expected).doubleValue() : Double.parseDouble(expected.toString());
            comparison = Double.compare(((Number) actual).doubleValue(), number);
        } else if (actual instanceof Date) {
            comparison = Long.compare(((Date) actual).getTime(), ((Date) expected).getTime());
        } else {
            comparison = actual.toString().compareTo(expected.toString());
        }
        switch (operator) {
            case 1: return comparison == 0;
            case 2: return comparison != 0;
            case 3: return comparison < 0;
            case 4: return comparison <= 0;
            case 5: return comparison > 0;
            case 6: return comparison >= 0;
            default: return false;
        }
    }

    /** The files (not folders) below a folder, at any depth. */
    public List<Resource> getResourceList(String folderPath) throws Exception {
        List<Resource> resources = new ArrayList<Resource>();
        for (Resource resource : sResources.values()) {
            if (resource.getContentTypeId() != null && resource.mFullPath.startsWith(folderPath + "/")) {
                resources.add(getResource(resource.mResourceId));
            }
        }
        return resources;
    }

    public List getLabelList() throws Exception {
        List<Label> labels = new ArrayList<Label>();
        for (String[] record : AuroraEnv.readData("platform/admin.txt")) {
            if (record[0].equals("period")) {
                labels.add(new Label(new LabelId(Long.parseLong(record[1])), record[2], record[3],
                        new SimpleDateFormat("yyyy-MM-dd").parse(record[4])));
            }
        }
        return labels;
    }

    /** Copies versions with each property built by its data type, as the repository stores it. */
    private static List<Version> copyVersions(List<Version> versions) throws Exception {
        List<Version> copies = new ArrayList<Version>();
        for (Version version : versions == null ? new ArrayList<Version>() : versions) {
            List<Bundle> bundles = new ArrayList<Bundle>();
            for (Bundle bundle : version.getBundles()) {
                List<Property> properties = new ArrayList<Property>();
                for (Property property : bundle.getProperties()) {
                    properties.add(copyProperty(property));
                }
                bundles.add(new Bundle(properties, bundle.getBundleType()));
            }
            copies.add(new Version(version.getComment(), version.getContentLength(), bundles));
        }
        return copies;
    }

    private static Property copyProperty(Property property) throws Exception {
        PropertyType type = property.getPropertyType();
        if (type.getDataType() == 5) {
            return copyCurrencyProperty(property);
        }
        Object value = toDataType(property.getValue(), type.getDataType(), type.getIsMultiValued());
        return type.getDataType() == 12 ? new ClassifierProperty((String) value, type) : new Property(value, type);
    }

    /** A currency property: the exchange rate of the local currency when none is given, and the base amount. */
    private static Property copyCurrencyProperty(Property property) throws Exception {
        CurrencyProperty copy = new CurrencyProperty(property.getPropertyType());
        if (property instanceof CurrencyProperty) {
            CurrencyProperty currency = (CurrencyProperty) property;
            Object code = currency.getLocalCodeProperty().getValue();
            Object amount = toDataType(currency.getLocalAmountProperty().getValue(), 2, false);
            Object rate = toDataType(currency.getExchangeRateProperty().getValue(), 2, false);
            if (code != null && rate == null) {
                rate = new AdminService().getExchangeRate(new CurrencyId(Integer.parseInt(code.toString()))).getRate();
            }
            copy.getLocalCodeProperty().setValue(code == null ? null : code.toString());
            copy.getLocalAmountProperty().setValue(amount);
            copy.getExchangeRateProperty().setValue(rate);
            if (amount != null && rate != null) {
                copy.getBaseAmountProperty().setValue((Double) amount * (Double) rate);
            }
        }
        return copy;
    }

    private static Object toDataType(Object value, int dataType, boolean isMultiValued) {
        if (value == null) {
            return null;
        }
        String text = value.toString().trim();
        switch (dataType) {
            case 1:
                return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(text);
            case 2:
                return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(text);
            case 4:
                return new Timestamp(((Date) value).getTime());
            case 6:
                return value instanceof Boolean ? value : Boolean.valueOf(text);
            case 7:
                ArrayList<Integer> indexes = new ArrayList<Integer>();
                for (Object item : value instanceof List ? (List) value : Arrays.asList(text.split(","))) {
                    indexes.add((Integer) toDataType(item, 1, false));
                }
                return isMultiValued ? indexes : indexes.isEmpty() ? null : indexes.get(0);
            default:
                return value.toString();
        }
    }
}
