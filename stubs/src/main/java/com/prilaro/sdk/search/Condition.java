/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: a condition of a search.
 */
package com.prilaro.sdk.search;

public interface Condition {
}
