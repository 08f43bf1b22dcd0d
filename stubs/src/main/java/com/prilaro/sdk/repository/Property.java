/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a property value of a resource.
 */
package com.prilaro.sdk.repository;

import com.prilaro.sdk.metadata.PropertyType;

public class Property {

    private Object mValue;
    private final PropertyType mPropertyType;

    public Property(Object value, PropertyType propertyType) {
        mValue = value;
        mPropertyType = propertyType;
    }

    public String getName() {
        return mPropertyType.getName();
    }

    public Object getValue() {
        return mValue;
    }

    public void setValue(Object value) {
        mValue = value;
    }

    public PropertyType getPropertyType() {
        return mPropertyType;
    }
}
