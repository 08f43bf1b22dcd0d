/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the label of an enumeration value in one locale.
 */
package com.prilaro.sdk.i18n;

public class I18NEnumValString {

    private final String mLabel;

    public I18NEnumValString(String label) {
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }
}
