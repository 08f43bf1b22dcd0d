package com.prilaro.webservices.compliance.property;

import java.io.Serializable;

/**
 * This class will store one enumeration selection and its associated value. <br>
 * If the property is of type Enumeration, it is possible to have multiple
 * enumeration selections. EnumerationSelection[] is used to store those
 * multiple selections.
 * 
 */
public class EnumerationSelection implements Serializable {
    int mSelectedIndex;
    String mSelectedValue;

    /**
     * This method returns the selected index value of single enumeration Selection
     * @return int selected index value
     */
    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * This method sets the selected index value of single enumeration Selection
     * @param selectedIndex
     */
    public void setSelectedIndex(int selectedIndex) {
        this.mSelectedIndex = selectedIndex;
    }

    /**
     * This method returns the selected value of single enumeration Selection
     * @return String  selected value
     */
    public String getSelectedValue() {
        return mSelectedValue;
    }

    /**
     * This method sets the selected value of single enumeration Selection
     * @param selectedValue
     */
    public void setSelectedValue(String selectedValue) {
        this.mSelectedValue = selectedValue;
    }
}
