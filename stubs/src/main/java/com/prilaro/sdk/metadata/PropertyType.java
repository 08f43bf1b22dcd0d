/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a property type. Data types: 1 integer, 2 double,
 * 4 date, 5 currency, 6 boolean, 7 enumeration, 12 classifier, the others string.
 * Flags: m multi-valued, r required, c computed.
 */
package com.prilaro.sdk.metadata;

import java.util.Map;

public class PropertyType {

    private final Long mPropertyTypeId;
    private final String mName;
    private final int mDataType;
    private final String mFlags;
    private final String mDescription;
    private final Map<String, String> mLabels;
    private final Object mDefaultValue;
    private final EnumType mEnumType = new EnumType();

    public PropertyType(Long propertyTypeId, String name, int dataType, String flags, String description,
                        Map<String, String> labels, Object defaultValue) {
        mPropertyTypeId = propertyTypeId;
        mName = name;
        mDataType = dataType;
        mFlags = flags;
        mDescription = description;
        mLabels = labels;
        mDefaultValue = defaultValue;
    }

    public Long getPropertyTypeId() {
        return mPropertyTypeId;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getDataType() {
        return mDataType;
    }

    public boolean getIsMultiValued() {
        return mFlags.contains("m");
    }

    public boolean getIsRequired() {
        return mFlags.contains("r");
    }

    public boolean getIsComputed() {
        return mFlags.contains("c");
    }

    public EnumType getEnumType() {
        return mEnumType;
    }

    /** The default value as written in the metadata; the repository stores it by the data type. */
    public Object getDefaultValue() {
        return mDefaultValue;
    }

    public Object getObjectId() {
        return this;
    }

    public String getLabel(String localeCode) {
        return mLabels.containsKey(localeCode) ? mLabels.get(localeCode) : mName;
    }
}
