/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a label of the repository (a reporting period).
 */
package com.prilaro.sdk.repository;

import java.util.Date;

public class Label {

    private final LabelId mLabelId;
    private final String mName;
    private final String mDescription;
    private final Date mCreationDate;

    public Label(LabelId labelId, String name, String description, Date creationDate) {
        mLabelId = labelId;
        mName = name;
        mDescription = description;
        mCreationDate = creationDate;
    }

    public LabelId getLabelId() {
        return mLabelId;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public Date getCreationDate() {
        return mCreationDate;
    }
}
