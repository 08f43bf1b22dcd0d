/*
 * Stand-in for the platform SDK (com.prilaro.apps), not the real product: the application's parameters.
 */
package com.prilaro.apps.service.util;

import com.prilaro.apps.session.OPAppSession;
import com.prilaro.sdk.repository.SetId;

public class ApplicationParameters {

    /** The set that holds the associations between objects. */
    public static SetId getAssociationSetId(OPAppSession session) throws Exception {
        return session.getRepositoryService().getSet("SOX.ProjectDefault").getSetId();
    }
}
