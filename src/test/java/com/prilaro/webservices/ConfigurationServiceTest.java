package com.prilaro.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.prilaro.webservices.common.OpenpagesWebServicesException;
import com.prilaro.webservices.compliance.vo.ProcessDetails;
import com.prilaro.webservices.compliance.vo.RiskDetails;
import com.prilaro.webservices.configuration.internal.ConfigurationServiceLocalSupport;
import com.prilaro.webservices.configuration.internal.ConfigurationServiceLocalSupport_SEI;
import com.prilaro.webservices.user.internal.UserGroupAdminWebServicesSupport;

import java.io.File;

import org.junit.Test;

public class ConfigurationServiceTest extends ServiceTestSupport {

    private static final String USER = "OpenPagesAdministrator";
    private static final String PASSWORD = "OpenPages1";

    private final ConfigurationServiceLocalSupport mSupport = new ConfigurationServiceLocalSupport();
    private final ConfigurationServiceLocalSupport_SEI mConfiguration = mSupport;

    /**
     * Resolves to the label's "-op-config.xml" file under the working directory. The tests use it
     * to check that no file is left on disk.
     */
    private static File file(String folder, String label) {
        return new File(System.getProperty("user.dir") + File.separator + folder, label + "-op-config.xml");
    }

    @Test
    public void exportReturnsTheWholeConfigurationAndLeavesNoFile() throws Exception {
        String label = unique("full_");
        // The whole configuration comes back as an XML string. The intermediate file must be gone
        // afterwards.
        String xml = mConfiguration.export0(USER, PASSWORD, label);
        assertTrue(xml.contains("<configuration label=\"" + label + "\">"));
        assertTrue(xml.contains("<contentType name=\"SOXBusEntity\" rootFolderPath=\"/_op_sox/Project/Default/BusinessEntity\"/>"));
        assertTrue(xml.contains("<group name=\"Auditors\" description=\"Internal audit\" email=\"audit@example.com\"/>"));
        assertTrue(xml.contains("<user name=\"jdupont\" firstName=\"Jeanne\" lastName=\"Dupont\" email=\"jdupont@example.com\"/>"));
        assertTrue(xml.contains("<membership group=\"ComplianceOfficers\" member=\"Auditors\"/>"));
        assertFalse("passwords are not exported", xml.contains(PASSWORD) || xml.contains("Bienvenue1"));
        assertFalse(file("export", label).exists());
    }

    @Test
    public void exportOfFoldersHoldsOnlyTheIncludedTypesBelowThem() throws Exception {
        String entity = unique("Nu");
        long entityId = createEntity(entity);
        mCompliance.createComplianceObject(mToken, entityId, named(new ProcessDetails(), "Treasury"));
        mCompliance.createComplianceObject(mToken, entityId, named(new RiskDetails(), "Liquidity"));
        String root = "/_op_sox/Project/Default/";

        // Only the process under the listed folders appears. The risk is left out, and no groups,
        // users, content types or memberships are exported.
        String xml = mConfiguration.export(USER, PASSWORD,
                new String[] { root + "ICDocumentation/Processes/" + entity, root + "ICDocumentation/Risks/" + entity },
                new String[] { "SOXProcess", "SOXRisk" }, new String[] { "SOXRisk" });
        assertTrue(xml, xml.contains("<resource path=\"" + root + "ICDocumentation/Processes/" + entity + "/Treasury.txt\" contentType=\"SOXProcess\"/>"));
        assertFalse(xml.contains("Liquidity"));
        assertFalse(xml.contains("<group") || xml.contains("<user") || xml.contains("<contentType") || xml.contains("<membership"));
    }

    @Test
    public void loadCreatesTheGroupsThePlatformLacks() throws Exception {
        String group = unique("Imported");
        String xml = "<?xml version=\"1.0\"?><configuration label=\"in\"><group name=\"" + group
                + "\" description=\"From XML\" email=\"\"/><group name=\"Auditors\"/></configuration>";
        String result = mConfiguration.load(USER, PASSWORD, xml, "in");
        // "Auditors" already exists, so both groups count as read but only the new one is created.
        assertEquals("Loaded configuration in: 2 items read, 1 created", result);
        assertEquals("From XML", new UserGroupAdminWebServicesSupport().getGroupByName(mToken, group).getDescription());
        assertFalse(file("import", "in").exists());
    }

    @Test
    public void badLabelsWrongCredentialsMissingSettingsAndMalformedXmlAreRefused() throws Exception {
        try {
            // A label containing a path is refused with code -202.
            mConfiguration.export0(USER, PASSWORD, "../evil");
            fail("a label with a path was taken");
        } catch (OpenpagesWebServicesException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("[-202]\n\nInvalid argument: ../evil"));
        }
        String home = System.getProperty("openpages.home");
        // Refused: a label with a space, a wrong password for either export form, an unknown user,
        // malformed XML, and an openpages.home pointing at a missing folder.
        Runnable[] refused = {
            () -> mSupport.load(USER, PASSWORD, "<configuration/>", "a b"),
            () -> mSupport.export(USER, "wrong", "ok"),
            () -> mSupport.export(USER, "wrong", new String[0], new String[0], new String[0]),
            () -> mSupport.load("nobody", PASSWORD, "<configuration/>", "ok"),
            () -> mSupport.load(USER, PASSWORD, "<configuration><group></configuration>", "broken"),
            () -> {
                System.setProperty("openpages.home", home + File.separator + "missing");
                try {
                    mSupport.load(USER, PASSWORD, "<configuration/>", "nohome");
                } finally {
                    // Restores the property even when load throws, so later tests see the real
                    // home.
                    System.setProperty("openpages.home", home);
                }
            },
        };
        assertRefused(refused);
        // No refused call may leave a file, including one at the location the "../evil" label
        // would reach.
        assertFalse(file("import", "a b").exists() || new File(System.getProperty("user.dir"), "evil-op-config.xml").exists());
    }
}
