/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the values an enumeration property type offers.
 */
package com.prilaro.sdk.metadata;

import java.util.ArrayList;

public class EnumType {

    private final ArrayList<EnumVal> mValues = new ArrayList<EnumVal>();

    public ArrayList getValues() {
        return mValues;
    }

    /** The name of the value with that index. */
    public String getValue(int value) {
        for (EnumVal enumVal : mValues) {
            if (enumVal.getValue() == value) {
                return enumVal.getName();
            }
        }
        return null;
    }
}
