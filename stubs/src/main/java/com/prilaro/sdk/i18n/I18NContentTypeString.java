/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the label of a content type in one locale.
 */
package com.prilaro.sdk.i18n;

public class I18NContentTypeString {

    private final String mLabel;

    public I18NContentTypeString(String label) {
        mLabel = label;
    }

    public String getSingularLabel() {
        return mLabel;
    }
}
