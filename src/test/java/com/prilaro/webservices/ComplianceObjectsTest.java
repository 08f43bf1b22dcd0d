/*
 * Drives the compliance web service end to end against a live repository: reading localized type
 * metadata, creating objects by full path or under a parent id, reading them back, updating them
 * from typed fields or from parallel name and value strings, and checking that refused or failing
 * writes leave nothing behind. Most tests first create their own business entity through
 * createEntity and work only beneath it. Objects are assembled with the builders inherited from
 * ServiceTestSupport (named, property, integer, text) and looked up in results with find. A few
 * checks go below the service and read the repository through the session tied to the token, so
 * attachments and links can be seen as the resources actually stored.
 */
package com.prilaro.webservices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.prilaro.apps.session.OPAppSession;
import com.prilaro.sdk.repository.NodeListOptions;
import com.prilaro.sdk.repository.Resource;
import com.prilaro.sdk.repository.ResourceId;
import com.prilaro.sdk.repository.ResourceNode;
import com.prilaro.webservices.common.OpenpagesLocale;
import com.prilaro.webservices.common.OpenpagesWebServicesException;
import com.prilaro.webservices.compliance.internal.ComplianceWebServicesSupport_SEI;
import com.prilaro.webservices.compliance.property.CurrencyField;
import com.prilaro.webservices.compliance.property.EnumerationSelection;
import com.prilaro.webservices.compliance.property.PropertyField;
import com.prilaro.webservices.compliance.vo.ActionItemDetails;
import com.prilaro.webservices.compliance.vo.Attachment;
import com.prilaro.webservices.compliance.vo.BusinessEntity;
import com.prilaro.webservices.compliance.vo.ComplianceObject;
import com.prilaro.webservices.compliance.vo.ExternalUrlLink;
import com.prilaro.webservices.compliance.vo.IssueDetails;
import com.prilaro.webservices.compliance.vo.ProcessDetails;
import com.prilaro.webservices.compliance.vo.RiskDetails;
import com.prilaro.webservices.metadata.MetaDataDetails;
import com.prilaro.webservices.metadata.PropertyFieldMetaData;
import com.prilaro.webservices.security.SecurityToken;
import com.prilaro.webservices.utils.OpenpagesSessionAdapter;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class ComplianceObjectsTest extends ServiceTestSupport {

    /**
     * Holds the same instance as mCompliance, typed as the SEI interface; tests call through
     * either reference.
     */
    private final ComplianceWebServicesSupport_SEI mSei = mCompliance;

    /**
     * In metaDataInTheLocaleAskedFor the French locale is given by id alone, with language and
     * country null, while the English locales pair en/US with an id of 0 or 99 and both must give
     * English.
     */
    private static OpenpagesLocale locale(long id, String language, String country) {
        OpenpagesLocale locale = new OpenpagesLocale();
        locale.setLocaleId(id);
        locale.setLanguage(language);
        locale.setCountry(country);
        return locale;
    }

    /**
     * Linear search by exact name; returns null when no definition matches, which the tests use to
     * assert that a property is absent from the metadata.
     */
    private static PropertyFieldMetaData definition(MetaDataDetails metaData, String name) {
        for (PropertyFieldMetaData definition : metaData.getPropertyFieldDefinitions()) {
            if (definition.getName().equals(name)) {
                return definition;
            }
        }
        return null;
    }

    @Test
    public void metaDataInTheLocaleAskedFor() throws Exception {
        // The French locale renames the type itself as well as the display names of its
        // properties.
        MetaDataDetails french = mSei.getMetaData(mToken, new RiskDetails(), locale(2, null, null));
        assertEquals("Risque", french.getName());
        PropertyFieldMetaData rating = definition(french, "Rating.OPSS-Common");
        assertEquals("Évaluation", rating.getMDisplay());
        assertEquals(7, rating.getType());
        assertTrue(rating.getIsRequired());
        assertFalse(rating.getIsMultiValuled());
        // Choices keep their index order, so choices[2] carries selected index 2 and its French
        // label.
        EnumerationSelection[] choices = rating.getPropertyField().getEnumerationSelections();
        assertEquals(3, choices.length);
        assertEquals(2, choices[2].getSelectedIndex());
        assertEquals("Élevé", choices[2].getSelectedValue());
        assertTrue(definition(french, "Categories.OPSS-Common").getIsMultiValuled());
        assertTrue(definition(french, "Exposure.OPSS-Common").getPropertyField().getIsCurrencyType());
        // A computed property is left out of the definitions entirely, so the lookup returns null.
        assertNull("computed properties are left out", definition(french, "TotalScore.OPSS-Common"));

        // Both English locales share the language and country but differ in id, so the result must
        // not depend on the id alone.
        for (OpenpagesLocale byLanguage : new OpenpagesLocale[] { locale(0, "en", "US"), locale(99, "en", "US") }) {
            MetaDataDetails english = mCompliance.getMetaData(mToken, new RiskDetails(), byLanguage);
            assertEquals("Risk", english.getName());
            assertEquals("Rating", definition(english, "Rating.OPSS-Common").getMDisplay());
        }
    }

    /**
     * Currency property with an amount of 1000 in the given code;
     * readBackShowsEveryDataTypeAsWritten passes EUR and expects its rate applied, while
     * createFailingWithAPlatformErrorRollsBackWhatItWrote passes XXX, which is not among the
     * currencies listed in enabledCurrenciesAndBaseCurrency.
     */
    private static PropertyField exposure(String isoCode) {
        PropertyField exposure = property("Exposure.OPSS-Common");
        exposure.setIsCurrencyType(true);
        CurrencyField currency = new CurrencyField();
        currency.setAmount(1000);
        currency.setIsoCode(isoCode);
        exposure.setCurrencyValue(currency);
        return exposure;
    }

    /** A risk carrying a property of every data type. */
    private static RiskDetails riskWithEveryType(String name) {
        PropertyField weight = property("Weight.OPSS-Common");
        weight.setIsDoubleType(true);
        weight.setDoubleValue(2.5);
        PropertyField due = property("DueDate.OPSS-Common");
        due.setIsDateType(true);
        // Midnight of a calendar day in the default time zone; readback compares getTime(), so the
        // stored instant must round trip exactly.
        due.setDateValue(new GregorianCalendar(2026, Calendar.DECEMBER, 31));
        PropertyField active = property("Active.OPSS-Common");
        active.setIsBooleanType(true);
        active.setBooleanValue(false);
        PropertyField rating = property("Rating.OPSS-Common");
        rating.setIsEnumType(true);
        // Only the index is set; the label is filled in on read, giving "2=High".
        rating.setEnumerationSelections(new EnumerationSelection[] { selection(2) });
        PropertyField categories = property("Categories.OPSS-Common");
        categories.setIsEnumType(true);
        // Two selections on one property make it multi-valued; indexes 0 and 2 read back as
        // "0=Financial;2=Compliance".
        categories.setEnumerationSelections(new EnumerationSelection[] { selection(0), selection(2) });
        // "Notes" has no ".OPSS-Common" suffix here, yet it is read back under
        // "Notes.OPSS-Common", so bare names are qualified on write.
        return named(new RiskDetails(), name, integer("Score.OPSS-Common", 7), weight, due, exposure("EUR"), active, rating,
                categories, text("Domain.OPSS-Common", "Finance"), text("Notes", "Plain note"));
    }

    /**
     * Sets only the index; the value is left to the service.
     */
    private static EnumerationSelection selection(int index) {
        EnumerationSelection selection = new EnumerationSelection();
        selection.setSelectedIndex(index);
        return selection;
    }

    /**
     * Lists the nodes of one content type found under parentId through the repository service of
     * the session behind the token; the list is raw, so callers cast each entry to ResourceNode.
     */
    private List childNodes(long parentId, String contentTypeName) throws Exception {
        OPAppSession session = OpenpagesSessionAdapter.get(mToken).getOPAppSession();
        return session.getRepositoryService().getResourceNodesWithSearch(null, new ResourceId(parentId),
                session.getMetaDataService().getContentType(contentTypeName).getContentTypeId(), 1, new NodeListOptions());
    }

    /**
     * One create call carries the risk, an attachment, an external link and an issue with an
     * action item, and every part must be stored.
     */
    @Test
    public void createByFullPathStoresObjectWithAttachmentLinkAndIssue() throws Exception {
        String entity = unique("Acme");
        assertTrue(createEntity(entity) > 0);

        RiskDetails risk = riskWithEveryType(unique("Fraud"));
        // The path starts at the business entity's own name;
        // createByFullPathThatStartsAtTheRootFolder shows that the root folder prefix may also be
        // given.
        risk.setFullPath("/" + entity);
        Attachment attachment = new Attachment();
        attachment.setName("evidence.txt");
        attachment.setContent("signed minutes".getBytes("UTF-8"));
        risk.setAttachments(new Attachment[] { attachment });
        ExternalUrlLink link = new ExternalUrlLink();
        link.setName("policy");
        link.setUriLink("https://example.com/policy");
        risk.setExternalUrlLinks(new ExternalUrlLink[] { link });
        IssueDetails issue = named(new IssueDetails(), unique("Gap"));
        issue.setActionItems(new ActionItemDetails[] { named(new ActionItemDetails(), "Fix it") });
        risk.setIssue(issue);

        long id = mSei.createComplianceObject(mToken, risk);
        ComplianceObject read = mSei.getComplianceObject(mToken, id);
        assertEquals(risk.getName(), read.getName());
        // A risk is stored under the object type name SOXRisk.
        assertEquals("SOXRisk", read.getObjectTypeName());
        assertEquals("/" + entity, read.getFullPath());
        assertEquals(7, find(read.getProperties(), "Score.OPSS-Common").getIntegerValue());

        // The issue sent inside the risk is filed under the new risk's id, and its action item
        // under the issue.
        IssueDetails[] issues = mCompliance.getIssues(mToken, id, null);
        assertEquals(1, issues.length);
        assertEquals(issue.getName(), issues[0].getName());
        assertEquals("Fix it", mCompliance.getActionItems(mToken, issues[0].getId(), null)[0].getName());

        // The attachment becomes a SOXDocument child of the risk, and its bytes must come back
        // unchanged.
        Resource stored = ((ResourceNode) childNodes(id, "SOXDocument").get(0)).getResource();
        assertEquals("evidence.txt", stored.getName());
        assertArrayEquals("signed minutes".getBytes("UTF-8"), stored.getContent());
        // The link becomes a SOXExternalDocument child; the address is read from the first
        // property of the second bundle of the latest version.
        Resource storedLink = ((ResourceNode) childNodes(id, "SOXExternalDocument").get(0)).getResource();
        assertEquals("policy", storedLink.getName());
        assertEquals("https://example.com/policy",
                storedLink.getLatestVersion().getBundles().get(1).getProperties().get(0).getValue());
    }

    @Test
    public void readBackShowsEveryDataTypeAsWritten() throws Exception {
        String entity = unique("Beta");
        createEntity(entity);
        RiskDetails risk = riskWithEveryType(unique("Theft"));
        risk.setFullPath("/" + entity);
        // Creates and reads back in one step, so every check below sees the values as the service
        // stored them.
        PropertyField[] read = mSei.getComplianceObject(mToken, mCompliance.createComplianceObject(mToken, risk)).getProperties();

        assertEquals(7, find(read, "Score.OPSS-Common").getIntegerValue());
        assertEquals(2.5, find(read, "Weight.OPSS-Common").getDoubleValue(), 0);
        // Compared as instants through getTime(), since the returned Calendar may differ in fields
        // such as time zone.
        assertEquals(new GregorianCalendar(2026, Calendar.DECEMBER, 31).getTime(),
                find(read, "DueDate.OPSS-Common").getDateValue().getTime());
        assertTrue(find(read, "Active.OPSS-Common").getIsBooleanType());
        assertFalse(find(read, "Active.OPSS-Common").getBooleanValue());
        // Enumerations read back as index=label; several selections are joined with a semicolon.
        assertEquals("2=High", find(read, "Rating.OPSS-Common").getValue());
        assertEquals("0=Financial;2=Compliance", find(read, "Categories.OPSS-Common").getValue());
        assertEquals("Finance", find(read, "Domain.OPSS-Common").getStringValue());
        assertEquals("Plain note", find(read, "Notes.OPSS-Common").getStringValue());
        CurrencyField exposure = find(read, "Exposure.OPSS-Common").getCurrencyValue();
        assertEquals("EUR", exposure.getIsoCode());
        assertEquals(1000, exposure.getAmount(), 0);
        // The exchange rate comes from the currency list, and the base amount is amount times
        // rate: 1000 × 1.08 = 1080, compared with a small tolerance because the product is a
        // floating value.
        assertEquals(1.08, exposure.getExchangerate(), 0);
        assertEquals(1080, exposure.getBaseAmount(), 1e-9);
        assertNull("computed properties are left out", find(read, "TotalScore.OPSS-Common"));
    }

    @Test
    public void createUnderParentAssociatesAndSendingAgainUpdates() throws Exception {
        long entityId = createEntity(unique("Gamma"));
        String name = unique("Payroll");
        // The bare name "Score" is stored as "Score.OPSS-Common", as the read at the end of this
        // test shows.
        long id = mSei.createComplianceObject0(mToken, entityId, named(new ProcessDetails(), name, integer("Score", 1)));
        ProcessDetails[] processes = mSei.getProcesses(mToken, entityId, null);
        assertEquals(1, processes.length);
        assertEquals(id, processes[0].getId());

        // Sending an object with the same name under the same parent returns the first id instead
        // of adding a second object, and its values replace the old ones: Score goes from 1 to 5
        // while the process count stays at 1.
        long again = mSei.createComplianceObject0(mToken, entityId, named(new ProcessDetails(), name, integer("Score", 5)));
        assertEquals(id, again);
        assertEquals(1, mSei.getProcesses(mToken, entityId, null).length);
        assertEquals(5, find(mSei.getComplianceObject(mToken, id).getProperties(), "Score.OPSS-Common").getIntegerValue());
    }

    /**
     * Action items passed with the issue are filed under it and listed in the order given.
     */
    @Test
    public void createIssueFilesActionItemsUnderIt() throws Exception {
        long entityId = createEntity(unique("Delta"));
        long issueId = mSei.createIssue(mToken, entityId, named(new IssueDetails(), unique("Late")),
                new ActionItemDetails[] { named(new ActionItemDetails(), "Call"), named(new ActionItemDetails(), "Write") });
        assertEquals(issueId, mSei.getIssues(mToken, entityId, null)[0].getId());
        ActionItemDetails[] items = mSei.getActionItems(mToken, issueId, null);
        assertEquals(2, items.length);
        assertEquals("Call", items[0].getName());
        assertEquals("Write", items[1].getName());
    }

    @Test
    public void updateStoresDescriptionAndValuesAsNewVersion() throws Exception {
        String entity = unique("Epsilon");
        createEntity(entity);
        RiskDetails risk = named(new RiskDetails(), unique("Leak"), integer("Score", 3));
        risk.setFullPath("/" + entity);
        long id = mCompliance.createComplianceObject(mToken, risk);

        // The object read back is edited and sent whole; the update is matched to the stored
        // object by its id.
        ComplianceObject update = mSei.getComplianceObject(mToken, id);
        update.setDescription("Reassessed");
        update.setProperties(new PropertyField[] { integer("Score.OPSS-Common", 9), text("Notes", "After review") });
        mSei.updateComplianceObject(mToken, update);

        ComplianceObject read = mSei.getComplianceObject(mToken, id);
        assertEquals("Reassessed", read.getDescription());
        assertEquals(9, find(read.getProperties(), "Score.OPSS-Common").getIntegerValue());
        assertEquals("After review", find(read.getProperties(), "Notes.OPSS-Common").getStringValue());
        // After the update the object must not be left checked out.
        assertFalse(read.getIsCheckedOut());
    }

    @Test
    public void updateFromStringsConvertsByTypeAndSkipsEmptyAndCurrency() throws Exception {
        String entity = unique("Zeta");
        createEntity(entity);
        RiskDetails risk = riskWithEveryType(unique("Outage"));
        risk.setFullPath("/" + entity);
        long id = mCompliance.createComplianceObject(mToken, risk);

        // Names and values are paired by position and each value is parsed by the property's type:
        // "42" as an integer, "0.5" as a double, "2027-01-15" as a date, "true" as a boolean and
        // "1,2" as comma-separated enumeration indexes.
        mSei.updateComplianceObject0(mToken, id,
                new String[] { "Score.OPSS-Common", "Weight.OPSS-Common", "DueDate.OPSS-Common", "Active.OPSS-Common",
                        "Categories.OPSS-Common", "Notes.OPSS-Common", "Domain.OPSS-Common", "Exposure.OPSS-Common" },
                new String[] { "42", "0.5", "2027-01-15", "true", "1,2", "Updated", "", "5" });

        PropertyField[] read = mSei.getComplianceObject(mToken, id).getProperties();
        assertEquals(42, find(read, "Score.OPSS-Common").getIntegerValue());
        assertEquals(0.5, find(read, "Weight.OPSS-Common").getDoubleValue(), 0);
        assertEquals(new GregorianCalendar(2027, Calendar.JANUARY, 15).getTime(), find(read, "DueDate.OPSS-Common").getDateValue().getTime());
        assertTrue(find(read, "Active.OPSS-Common").getBooleanValue());
        // The indexes 1 and 2 from "1,2" read back as "1=Operational;2=Compliance", replacing the
        // earlier 0 and 2.
        assertEquals("1=Operational;2=Compliance", find(read, "Categories.OPSS-Common").getValue());
        assertEquals("Updated", find(read, "Notes.OPSS-Common").getStringValue());
        // The empty string for Domain leaves the earlier "Finance" in place.
        assertEquals("Finance", find(read, "Domain.OPSS-Common").getStringValue());
        // The "5" given for the currency property is not applied, so the amount stays 1000.
        assertEquals(1000, find(read, "Exposure.OPSS-Common").getCurrencyValue().getAmount(), 0);
        // Rating was not named in the update, so it keeps its value.
        assertEquals("2=High", find(read, "Rating.OPSS-Common").getValue());
    }

    @Test
    public void failedCreateIssueRollsBackWhatItWrote() throws Exception {
        long entityId = createEntity(unique("Eta"));
        ActionItemDetails escaping = named(new ActionItemDetails(), "Escape");
        // A path with ".." on the second action item is refused only after the issue and the first
        // item may already have been written.
        escaping.setPathRelativeToParent("../outside");
        try {
            mSei.createIssue(mToken, entityId, named(new IssueDetails(), unique("Broken")),
                    new ActionItemDetails[] { named(new ActionItemDetails(), "Fine"), escaping });
            fail("an action item path with .. was taken");
        } catch (OpenpagesWebServicesException expected) {
        }
        // No issue is left under the entity, so whatever the failed call wrote was rolled back.
        assertEquals(0, mSei.getIssues(mToken, entityId, null).length);
    }

    @Test
    public void pathsThatStepUpMissingFullPathAndInvalidTokenAreRefused() throws Exception {
        long entityId = createEntity(unique("Theta"));
        RiskDetails upward = named(new RiskDetails(), unique("Up"));
        upward.setFullPath("/a/../../b");
        ProcessDetails relative = named(new ProcessDetails(), unique("Rel"));
        relative.setPathRelativeToParent("x/../..");
        RiskDetails upwardAttachment = named(new RiskDetails(), unique("Att"));
        upwardAttachment.setFullPath("/a");
        Attachment attachment = new Attachment();
        attachment.setName("../evidence.txt");
        upwardAttachment.setAttachments(new Attachment[] { attachment });
        // Six creates that must each be refused: a full path stepping above the root, a relative
        // path stepping above the parent, a name starting with "../", an attachment name starting
        // with "../", a risk with neither full path nor parent, and a token built from an
        // arbitrary string.
        Runnable[] refused = {
            () -> mCompliance.createComplianceObject(mToken, upward),
            () -> mCompliance.createComplianceObject(mToken, entityId, relative),
            () -> mCompliance.createComplianceObject(mToken, entityId, named(new ProcessDetails(), "../" + unique("Up"))),
            () -> mCompliance.createComplianceObject(mToken, upwardAttachment),
            () -> mCompliance.createComplianceObject(mToken, named(new RiskDetails(), unique("NoPath"))),
            () -> mCompliance.createComplianceObject(new SecurityToken("expired"), named(new RiskDetails(), "Late")),
        };
        assertRefused(refused);
        // None of the refused creates under the entity left a process behind.
        assertEquals(0, mCompliance.getProcesses(mToken, entityId, null).length);
    }

    @Test
    public void updateWithNamesAndValuesOfDifferentLengthsChangesNothing() throws Exception {
        long entityId = createEntity(unique("Iota"));
        long id = mCompliance.createComplianceObject(mToken, entityId, named(new ProcessDetails(), unique("Billing"), integer("Score", 4)));
        // Two names but one value: the update applies none of them, so Score stays 4 instead of
        // becoming 8.
        mSei.updateComplianceObject0(mToken, id, new String[] { "Score.OPSS-Common", "Notes.OPSS-Common" }, new String[] { "8" });
        assertEquals(4, find(mSei.getComplianceObject(mToken, id).getProperties(), "Score.OPSS-Common").getIntegerValue());
    }

    @Test
    public void createFailingWithAPlatformErrorRollsBackWhatItWrote() throws Exception {
        String entity = unique("Kappa");
        long entityId = createEntity(entity);
        // One issue with the failing currency is attached to both a process under a parent and a
        // risk by path, so both creates fail while writing the issue.
        IssueDetails costly = named(new IssueDetails(), unique("Costly"), exposure("XXX"));
        ProcessDetails process = named(new ProcessDetails(), unique("Sales"));
        process.setIssue(costly);
        RiskDetails risk = named(new RiskDetails(), unique("Fx"));
        risk.setFullPath("/" + entity);
        risk.setIssue(costly);
        assertRefused(() -> mCompliance.createComplianceObject(mToken, entityId, process),
                () -> mCompliance.createComplianceObject(mToken, risk));

        assertEquals(0, mCompliance.getProcesses(mToken, entityId, null).length);
        // With the failing issue removed, the same risk is created successfully.
        risk.setIssue(null);
        assertTrue("the refused risk was left behind", mCompliance.createComplianceObject(mToken, risk) > 0);
    }

    @Test
    public void createByFullPathThatStartsAtTheRootFolder() throws Exception {
        String name = unique("Nu");
        BusinessEntity entity = named(new BusinessEntity(), name);
        // The full path may start at the root folder of business entities; the path read back is
        // then just "/" plus the name.
        entity.setFullPath("/_op_sox/Project/Default/BusinessEntity/" + name);
        assertEquals("/" + name, mSei.getComplianceObject(mToken, mSei.createComplianceObject(mToken, entity)).getFullPath());
    }

    @Test
    public void dateWithATimeOfDayKeepsItsTimeThroughUpdateAndRead() throws Exception {
        long entityId = createEntity(unique("Mu"));
        long id = mCompliance.createComplianceObject(mToken, entityId, named(new ProcessDetails(), unique("Close")));
        // A date value may carry a time of day as "yyyy-MM-dd HH:mm:ss".
        mSei.updateComplianceObject0(mToken, id, new String[] { "DueDate.OPSS-Common" }, new String[] { "2027-01-15 15:30:00" });
        PropertyField due = find(mSei.getComplianceObject(mToken, id).getProperties(), "DueDate.OPSS-Common");
        assertEquals(new GregorianCalendar(2027, Calendar.JANUARY, 15, 15, 30).getTime(), due.getDateValue().getTime());
        // The time survives the update, and the string form of the value uses the same pattern the
        // update was given.
        assertEquals("2027-01-15 15:30:00", due.getValue());
    }

    @Test
    public void failureOutsideThePlatformKeepsItsCodeMessageAndCause() throws Exception {
        long entityId = createEntity(unique("Lambda"));
        try {
            // A null issue fails before anything reaches the platform.
            mSei.createIssue(mToken, entityId, null, new ActionItemDetails[0]);
            fail("a missing issue was taken");
        } catch (OpenpagesWebServicesException e) {
            // Such failures are reported with code 0, the message of the underlying exception, and
            // that exception kept as the cause.
            assertEquals("Error Code: 0\n\nIssue object is NULL\n\n", e.getMessage());
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
    }
}
