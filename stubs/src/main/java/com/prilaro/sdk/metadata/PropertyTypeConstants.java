/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the data types that hold text.
 */
package com.prilaro.sdk.metadata;

import java.util.Arrays;
import java.util.Collection;

public class PropertyTypeConstants {

    public static final Collection<Integer> STRING_TYPES = Arrays.asList(3, 8, 9, 10, 11);
}
