/*
 * Gives service tests an administrator token that each test instance logs in for, a compliance
 * service, names that do not repeat within a run, a helper asserting that calls are refused, and
 * builders for entities, named compliance objects and typed properties.
 */
package com.prilaro.webservices;

import static org.junit.Assert.fail;

import com.prilaro.webservices.common.OpenpagesWebServicesException;
import com.prilaro.webservices.compliance.internal.ComplianceWebServicesSupport;
import com.prilaro.webservices.compliance.property.PropertyField;
import com.prilaro.webservices.compliance.vo.BusinessEntity;
import com.prilaro.webservices.compliance.vo.ComplianceObject;
import com.prilaro.webservices.security.SecurityToken;
import com.prilaro.webservices.security.internal.SecurityWebServicesSupport;

import java.util.concurrent.atomic.AtomicInteger;

/** What the service tests share: a logged in administrator, unique names and objects to work on. */
public abstract class ServiceTestSupport {

    /**
     * Static, so names stay distinct across all test instances in one JVM.
     */
    private static final AtomicInteger sCounter = new AtomicInteger();

    /**
     * A failed login here throws while the test instance is built, so the test fails before it
     * runs.
     */
    protected final SecurityToken mToken = new SecurityWebServicesSupport().login("OpenPagesAdministrator", "OpenPages1");
    protected final ComplianceWebServicesSupport mCompliance = new ComplianceWebServicesSupport();

    protected static String unique(String prefix) {
        // Prefix ann at a clock ending in 12345, on the third call, gives ann12345-3; the counter
        // keeps names apart within one millisecond.
        return prefix + System.currentTimeMillis() % 100000 + "-" + sCounter.incrementAndGet();
    }

    /** Each call must be refused with the service's error. */
    protected static void assertRefused(Runnable... calls) {
        for (int i = 0; i < calls.length; i++) {
            try {
                // OpenpagesWebServicesException must be unchecked, since Runnable.run declares no
                // checked exception and Java rejects catching a checked one that the try cannot
                // throw.
                calls[i].run();
                // The message names the index of the call that was taken; the AssertionError
                // passes the catch.
                fail("call " + i + " was taken");
            } catch (OpenpagesWebServicesException expected) {
            }
        }
    }

    /** A top-level business entity, made by full path. */
    protected long createEntity(String name) throws Exception {
        BusinessEntity entity = new BusinessEntity();
        entity.setName(name);
        entity.setFullPath("/" + name);
        entity.setDescription("Entity " + name);
        return mCompliance.createComplianceObject(mToken, entity);
    }

    protected static <T extends ComplianceObject> T named(T object, String name, PropertyField... properties) {
        object.setName(name);
        object.setDescription("About " + name);
        // With no properties given, the varargs array is empty, not null.
        object.setProperties(properties);
        return object;
    }

    protected static PropertyField property(String name) {
        PropertyField property = new PropertyField();
        property.setName(name);
        return property;
    }

    protected static PropertyField integer(String name, int value) {
        PropertyField property = property(name);
        property.setIsIntegerType(true);
        property.setIntegerValue(value);
        return property;
    }

    protected static PropertyField text(String name, String value) {
        PropertyField property = property(name);
        property.setIsStringType(true);
        property.setStringValue(value);
        return property;
    }

    protected static PropertyField find(PropertyField[] properties, String name) {
        for (PropertyField property : properties) {
            // The first property of that name wins, and null comes back when none matches; a null
            // array or a null property name throws NullPointerException.
            if (property.getName().equals(name)) {
                return property;
            }
        }
        return null;
    }
}
