/*
 * Stand-in for the platform SDK (com.prilaro.apps), not the real product: text helpers.
 */
package com.prilaro.apps.common.util;

public class StringUtil {

    /** The name without its last extension (name.txt gives name). */
    public static String removeExtension(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
