/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: search criteria with property conditions, joined
 * by and (flag 1) or by or (flag 2).
 */
package com.prilaro.sdk.search;

import java.util.ArrayList;
import java.util.List;

public class AdvancedSearchCriteria extends SearchCriteria {

    private List mPropertyConditions = new ArrayList();
    private int mAndOrFlag = 1;

    public List getPropertyConditions() {
        return mPropertyConditions;
    }

    public void setPropertyConditions(List propertyConditions) {
        mPropertyConditions = propertyConditions;
    }

    public int getAndOrFlag() {
        return mAndOrFlag;
    }

    public void setAndOrFlag(int andOrFlag) {
        mAndOrFlag = andOrFlag;
    }
}
