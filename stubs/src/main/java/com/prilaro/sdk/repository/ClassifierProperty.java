/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a classifier property, whose value is a text.
 */
package com.prilaro.sdk.repository;

import com.prilaro.sdk.metadata.PropertyType;

public class ClassifierProperty extends Property {

    public ClassifierProperty(String value, PropertyType propertyType) {
        super(value, propertyType);
    }
}
