package com.prilaro.webservices.compliance.property;

/**
 * This interface allow user to access name and value of the property fields. <br>Note: Value is a String attribute we can access either by calling getValue or getStringValue method.
 *
 */
public interface IPropertyField {
    /**
     * returns the canonical name of a property
     *
     * @return the property name
     */
    String getName();
    void setName(String name);
    /**
     * gets the current property value as a string
     *
     * @return string representation of the property value
     */
    String getValue();
    
}
