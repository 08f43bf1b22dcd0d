/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the conditions of a search and the folder it looks in.
 */
package com.prilaro.sdk.search;

import com.prilaro.sdk.repository.ResourceId;

import java.util.ArrayList;
import java.util.List;

public class SearchCriteria {

    private List mConditions = new ArrayList();
    private ResourceId mSearchScopeDir;
    private boolean mSearchSubFolders;

    public List getConditions() {
        return mConditions;
    }

    public void setConditions(List conditions) {
        mConditions = conditions;
    }

    public ResourceId getSearchScopeDir() {
        return mSearchScopeDir;
    }

    public void setSearchScopeDir(ResourceId searchScopeDir) {
        mSearchScopeDir = searchScopeDir;
    }

    public boolean getSearchSubFolders() {
        return mSearchSubFolders;
    }

    public void setSearchSubFolders(boolean searchSubFolders) {
        mSearchSubFolders = searchSubFolders;
    }
}
