/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the options of a search for resource nodes.
 */
package com.prilaro.sdk.repository;

import com.prilaro.sdk.search.SearchCriteria;

public class NodeListOptions {

    private SearchCriteria mBaseCriteria;
    private int mPrefetchSize;
    private int mPagingMode;
    private boolean mIncludeCustomProperties;

    public SearchCriteria getBaseCriteria() {
        return mBaseCriteria;
    }

    public void setBaseCriteria(SearchCriteria baseCriteria) {
        mBaseCriteria = baseCriteria;
    }

    public void setPrefetchSize(int prefetchSize) {
        mPrefetchSize = prefetchSize;
    }

    public void setPagingMode(int pagingMode) {
        mPagingMode = pagingMode;
    }

    public void setIncludeCustomProperties(boolean includeCustomProperties) {
        mIncludeCustomProperties = includeCustomProperties;
    }
}
