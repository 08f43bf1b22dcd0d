/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: one value of an enumeration, by index and name.
 */
package com.prilaro.sdk.metadata;

import java.util.Map;

public class EnumVal {

    private final int mValue;
    private final String mName;
    private final Map<String, String> mLabels;

    public EnumVal(int value, String name, Map<String, String> labels) {
        mValue = value;
        mName = name;
        mLabels = labels;
    }

    public int getValue() {
        return mValue;
    }

    public String getName() {
        return mName;
    }

    public Object getObjectId() {
        return this;
    }

    public String getLabel(String localeCode) {
        return mLabels.containsKey(localeCode) ? mLabels.get(localeCode) : mName;
    }
}
