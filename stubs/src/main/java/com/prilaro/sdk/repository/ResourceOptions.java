/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: options for reading a resource (none are needed here).
 */
package com.prilaro.sdk.repository;

public class ResourceOptions {
}
