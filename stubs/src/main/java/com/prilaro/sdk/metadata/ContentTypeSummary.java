/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: what a list of content types tells of each.
 */
package com.prilaro.sdk.metadata;

public interface ContentTypeSummary {

    String getName();

    String getRootFolderPath();
}
