/*
 * Stand-in for the platform SDK (com.prilaro.aurora), not the real product: the security token service.
 */
package com.prilaro.aurora.service.security;

import java.util.Map;

public interface ISecurityServiceDelegate {

    String generateSecurityToken(String userName, String additionalInfo, String tokenType, boolean persistent) throws Exception;

    Map<String, String> getSecurityTokenInfo(String token) throws Exception;

    boolean validateSecurityToken(String token) throws Exception;

    void terminateSecurityToken(String token) throws Exception;
}
