/*
 * Stand-in for the platform SDK (com.prilaro.aurora), not the real product: hands out service delegates.
 * The only delegate is the security token service, kept in this JVM.
 */
package com.prilaro.aurora.service.framework;

import com.prilaro.aurora.service.security.ISecurityServiceDelegate;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ServiceDelegateFactory {

    private static final ISecurityServiceDelegate sSecurityDelegate = new SecurityServiceDelegate();

    public static Object getDelegate(Object context, Class delegateClass, Properties environment) throws Exception {
        if (delegateClass != ISecurityServiceDelegate.class) {
            throw new IllegalArgumentException("No delegate for " + delegateClass.getName());
        }
        return sSecurityDelegate;
    }

    private static class SecurityServiceDelegate implements ISecurityServiceDelegate {

        private final Map<String, Map<String, String>> mTokens = new HashMap<String, Map<String, String>>();
        private final SecureRandom mRandom = new SecureRandom();

        public synchronized String generateSecurityToken(String userName, String additionalInfo, String tokenType, boolean persistent) {
            byte[] bytes = new byte[24];
            mRandom.nextBytes(bytes);
            StringBuilder token = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                token.append(String.format("%02x", bytes[i]));
            }
            Map<String, String> info = new HashMap<String, String>();
            info.put("user_name", userName);
            info.put("token_type", tokenType);
            info.put("additional_info", additionalInfo);
            mTokens.put(token.toString(), info);
            return token.toString();
        }

        public synchronized Map<String, String> getSecurityTokenInfo(String token) {
            Map<String, String> info = mTokens.get(token);
            if (info == null) {
                throw new IllegalArgumentException("Unknown security token");
            }
            return new HashMap<String, String>(info);
        }

        public synchronized boolean validateSecurityToken(String token) {
            return mTokens.containsKey(token);
        }

        public synchronized void terminateSecurityToken(String token) {
            mTokens.remove(token);
        }
    }
}
