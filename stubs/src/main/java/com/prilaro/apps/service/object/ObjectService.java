/*
 * Stand-in for the platform SDK (com.prilaro.apps), not the real product: creates objects in the repository.
 */
package com.prilaro.apps.service.object;

import com.prilaro.sdk.metadata.MetaDataService;
import com.prilaro.sdk.repository.RepositoryService;
import com.prilaro.sdk.repository.Resource;
import com.prilaro.sdk.repository.ResourceSummary;
import com.prilaro.sdk.repository.ResourceTypeId;
import com.prilaro.sdk.repository.SubResourceTypeId;
import com.prilaro.sdk.repository.Version;
import com.prilaro.sdk.repository.VisibilityTypeId;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ObjectService {

    private final RepositoryService mRepositoryService;
    private final MetaDataService mMetaDataService;

    public ObjectService(RepositoryService repositoryService, MetaDataService metaDataService) {
        mRepositoryService = repositoryService;
        mMetaDataService = metaDataService;
    }

    /**
     * Creates name.txt in the options' folder; with a parent object given, in a folder of its own (name) inside that
     * folder, and the parent gets it as an associated child.
     */
    public ResourceSummary create(String name, List bundles, String contentTypeName, CreateObjectOptions options) throws Exception {
        String folderPath = options.getFolderFullPath();
        if (options.getParentObjectId() != null) {
            folderPath += "/" + name;
            mRepositoryService.createFolders(Arrays.asList(folderPath));
        }
        Resource resource = new Resource(name + ".txt", options.getDescription(), new ResourceTypeId(1), new SubResourceTypeId(1),
                mRepositoryService.getResourceId(folderPath), true, null,
                mMetaDataService.getFileType("txt (text/plain)").getFileTypeId(),
                mMetaDataService.getContentType(contentTypeName).getContentTypeId(), null, new VisibilityTypeId(1), true);
        List<Version> versions = new ArrayList<Version>();
        versions.add(new Version(options.getComment(), 0, bundles));
        resource.setVersions(versions);
        ResourceSummary summary = mRepositoryService.createResource(resource, new ByteArrayInputStream(new byte[0]));
        if (options.getParentObjectId() != null) {
            mRepositoryService.addAssociationsToSet(mRepositoryService.getSet("SOX.ProjectDefault").getSetId(),
                    options.getParentObjectId(), Arrays.asList(summary.getResourceId()));
        }
        return summary;
    }
}
