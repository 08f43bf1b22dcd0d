/*
 * Covers the read side of the compliance service: finding objects of a type by selection filters
 * at top level or under a parent, looking up business entities by hierarchy level, the typed
 * child-list methods, reporting periods and currencies. Filters are built from property
 * comparisons joined by AND or OR, plus a flag that decides whether properties come back with each
 * object. Every test that searches creates its own uniquely named objects first, so it only sees
 * what it wrote.
 */
package com.prilaro.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilaro.webservices.compliance.PropertyFieldFilter;
import com.prilaro.webservices.compliance.SelectionFilter;
import com.prilaro.webservices.compliance.SelectionFilters;
import com.prilaro.webservices.compliance.internal.ComplianceWebServicesSupport_SEI;
import com.prilaro.webservices.compliance.property.EnumerationSelection;
import com.prilaro.webservices.compliance.property.PropertyField;
import com.prilaro.webservices.compliance.vo.*;
import com.prilaro.webservices.metadata.CurrencyMetaData;
import com.prilaro.webservices.security.SecurityToken;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

public class ComplianceSearchTest extends ServiceTestSupport {

    private final ComplianceWebServicesSupport_SEI mSei = mCompliance;

    /**
     * Sets exactly one comparison flag for "=", "!=", "<", "<=", ">" or ">="; any other string
     * leaves all six false.
     */
    private static PropertyFieldFilter where(PropertyField field, String operator) {
        PropertyFieldFilter filter = new PropertyFieldFilter();
        filter.setProperty(field);
        filter.setIsEqual(operator.equals("="));
        filter.setIsNotEqual(operator.equals("!="));
        filter.setIsLessThan(operator.equals("<"));
        filter.setIsLessEqual(operator.equals("<="));
        filter.setIsGreaterThan(operator.equals(">"));
        filter.setIsGreaterEqual(operator.equals(">="));
        return filter;
    }

    /**
     * isAnd and isOr are always set as opposites, so the conditions are joined either all by AND
     * or all by OR.
     */
    private static SelectionFilters filters(boolean isOr, boolean withProperties, PropertyFieldFilter... conditions) {
        SelectionFilter filter = new SelectionFilter();
        filter.setIsAnd(!isOr);
        filter.setIsOr(isOr);
        filter.setPropertyFieldFilters(conditions);
        SelectionFilters filters = new SelectionFilters();
        filters.setFilter(filter);
        filters.setDoesIncludeProperties(withProperties);
        return filters;
    }

    /**
     * An exact match on the object's name, with properties left out; this overloads the named
     * builders that take an object.
     */
    private static SelectionFilters named(String name) {
        return filters(false, false, where(text("name", name), "="));
    }

    /**
     * Rating with a single selected index and the bare name "Rating"; the index sets the value,
     * the label being the service's.
     */
    private static PropertyField rating(int index) {
        PropertyField rating = property("Rating");
        rating.setIsEnumType(true);
        EnumerationSelection selection = new EnumerationSelection();
        selection.setSelectedIndex(index);
        rating.setEnumerationSelections(new EnumerationSelection[] { selection });
        return rating;
    }

    /**
     * Keeps the order the service returned; tests compare the list's toString, so order matters.
     */
    private static List<String> names(BaseComplianceObject[] objects) {
        List<String> names = new ArrayList<String>();
        for (BaseComplianceObject object : objects) {
            names.add(object.getName());
        }
        return names;
    }

    @Test
    public void topLevelObjectsWithChildrenAndPropertiesOnlyWhenAsked() throws Exception {
        String top = unique("Top");
        long topId = createEntity(top);
        String child = unique("Child");
        mSei.createComplianceObject0(mToken, topId, named(new BusinessEntity(), child));
        String process = unique("Sales");
        mSei.createComplianceObject0(mToken, topId, named(new ProcessDetails(), process, integer("Score", 3)));
        long issueId = mSei.createIssue(mToken, topId, named(new IssueDetails(), unique("Issue")),
                new ActionItemDetails[] { named(new ActionItemDetails(), "Act") });

        // Without a parent, only top-level entities are searched, as the lookup by the child's
        // name further down returns nothing.
        ComplianceObject[] found = mSei.getComplianceObjects(mToken, new BusinessEntity(), named(top));
        assertEquals(1, found.length);
        BusinessEntity entity = (BusinessEntity) found[0];
        assertEquals(topId, entity.getId());
        // Properties not asked for come back as an empty array rather than null, while children
        // (sub-entities, processes, issues and their action items) are still filled in.
        assertEquals(0, entity.getProperties().length);
        assertEquals(Arrays.asList(child), names(entity.getSubBusinessEntities()));
        assertEquals(Arrays.asList(process), names(entity.getProcesses()));
        assertEquals(issueId, entity.getIssues()[0].getId());
        assertEquals("Act", entity.getIssues()[0].getActionItems()[0].getName());
        assertEquals(0, mSei.getComplianceObjects(mToken, new BusinessEntity(), named(child)).length);

        SelectionFilters withProperties = named(top);
        withProperties.setDoesIncludeProperties(true);
        assertTrue(mSei.getComplianceObjects(mToken, new BusinessEntity(), withProperties)[0].getProperties().length > 0);
        // The name filter is an exact match, so an extra trailing character finds nothing.
        assertEquals(0, mSei.getComplianceObjects(mToken, new BusinessEntity(), named(top + "x")).length);
    }

    @Test
    public void objectsUnderParentFilteredByPropertyComparisons() throws Exception {
        long entityId = createEntity(unique("Omega"));
        // Processes P1, P5 and P9 get that score; only P1 gets rating index 2, the others index 0.
        for (int score : new int[] { 1, 5, 9 }) {
            mSei.createComplianceObject0(mToken, entityId,
                    named(new ProcessDetails(), "P" + score, integer("Score.OPSS-Common", score), rating(score == 1 ? 2 : 0)));
        }
        // Expected names for each operator compared against score 5, in the order the service
        // returns them.
        String[][] expected = { { "=", "[P5]" }, { "!=", "[P1, P9]" }, { "<", "[P1]" }, { "<=", "[P1, P5]" }, { ">", "[P9]" }, { ">=", "[P5, P9]" } };
        for (String[] comparison : expected) {
            SelectionFilters filters = filters(false, false, where(integer("Score.OPSS-Common", 5), comparison[0]));
            assertEquals(comparison[0], comparison[1], names(mSei.getComplianceObjects0(mToken, entityId, new ProcessDetails(), filters)).toString());
        }

        PropertyFieldFilter high = where(rating(2), "=");
        PropertyFieldFilter above = where(integer("Score", 5), ">");
        // OR matches P1 by rating and P9 by score; AND finds no process that has both, so it
        // returns none.
        assertEquals("[P1, P9]", names(mSei.getComplianceObjects0(mToken, entityId, new ProcessDetails(), filters(true, false, high, above))).toString());
        assertEquals(0, mSei.getComplianceObjects0(mToken, entityId, new ProcessDetails(), filters(false, false, high, above)).length);
        assertEquals("[P5]", names(mSei.getComplianceObjects0(mToken, entityId, new ProcessDetails(), named("P5"))).toString());
    }

    @Test
    public void modifiedDateFilter() throws Exception {
        long entityId = createEntity(unique("Kappa"));
        Calendar before = Calendar.getInstance();
        // One second before creation, so the new process's modified date is after it: ">=" finds
        // it and "<" does not.
        before.add(Calendar.SECOND, -1);
        mSei.createComplianceObject0(mToken, entityId, named(new ProcessDetails(), "Recent"));
        PropertyField modified = property("modifiedDate");
        modified.setIsDateType(true);
        modified.setDateValue(before);
        assertEquals(1, mSei.getProcesses(mToken, entityId, filters(false, false, where(modified, ">="))).length);
        assertEquals(0, mSei.getProcesses(mToken, entityId, filters(false, false, where(modified, "<"))).length);
    }

    @Test
    public void businessEntityHierarchyByLevelAndUnderAParent() throws Exception {
        String top = unique("Lambda");
        long topId = createEntity(top);
        String child = unique("Sub");
        long childId = mSei.createComplianceObject0(mToken, topId, named(new BusinessEntity(), child));
        String grandchild = unique("Branch");
        long grandchildId = mSei.createComplianceObject0(mToken, childId, named(new BusinessEntity(), grandchild));

        // Level 1 holds only top-level entities; the child is found at level 2 and the grandchild
        // at level 3, and a name at the wrong level finds nothing.
        assertEquals(Arrays.asList(topId), ids(mSei.getBusinessEntities(mToken, 1, named(top))));
        BaseComplianceObject[] second = mSei.getBusinessEntities(mToken, 2, named(child));
        assertEquals(Arrays.asList(childId), ids(second));
        assertEquals("/" + top + "/" + child, second[0].getFullPath());
        assertEquals(Arrays.asList(grandchildId), ids(mSei.getBusinessEntities(mToken, 3, named(grandchild))));
        assertEquals(0, mSei.getBusinessEntities(mToken, 1, named(child)).length);
        // Child lists hold only direct children: the top entity lists the child but not the
        // grandchild.
        assertEquals(Arrays.asList(childId), ids(mSei.getChildBusinessEntities(mToken, topId, null)));
        assertEquals(Arrays.asList(grandchildId), ids(mSei.getChildBusinessEntities(mToken, childId, null)));
    }

    private static List<Long> ids(BaseComplianceObject[] objects) {
        List<Long> ids = new ArrayList<Long>();
        for (BaseComplianceObject object : objects) {
            ids.add(object.getId());
        }
        return ids;
    }

    @Test
    public void eachTypedListReturnsOnlyItsOwnType() throws Exception {
        // Pairs each typed getter's name with the class it must return; one object of every class
        // is created under the same entity.
        Object[][] lists = {
            { "getFinding", Finding.class }, { "getLossRecoveries", LossRecoveryDetails.class },
            { "getSubProcesses", SubProcessDetails.class }, { "getAuditPhase", AuditPhase.class },
            { "getProcesses", ProcessDetails.class }, { "getApplications", ApplicationDetails.class },
            { "getWorkpaper", Workpaper.class }, { "getLossEvents", LossEventDetails.class },
            { "getAuditProgram", AuditProgram.class }, { "getIssues", IssueDetails.class },
            { "getActionItems", ActionItemDetails.class }, { "getScenarioAnalysis", ScenarioAnalysisDetails.class },
            { "getKeyPerfIndicators", KeyPerfIndicatorDetails.class }, { "getKeyRiskIndicatorValues", KeyRiskIndicatorValueDetails.class },
            { "getRiskAssessments", RiskAssessmentDetails.class }, { "getSubAccounts", SubAccountDetails.class },
            { "getTestResults", TestResultDetails.class }, { "getKeyRiskIndicators", KeyRiskIndicatorDetails.class },
            { "getTests", TestDetails.class }, { "getRequirement", Requirement.class },
            { "getPersonnel", PersonnelDetails.class }, { "getMandates", MandateDetails.class },
            { "getInfrastructure", InfrastructureDetails.class }, { "getAccounts", AccountDetails.class },
            { "getAssignment", Assignment.class }, { "getControls", ControlDetails.class },
            { "getRisks", RiskDetails.class }, { "getIncidents", IncidentDetails.class },
            { "getLossImpacts", LossImpactDetails.class }, { "getExternalLoss", ExternalLossDetails.class },
            { "getSubmandates", SubmandateDetails.class }, { "getControlObjectives", ControlObjectiveDetails.class },
            { "getServices", ServiceDetails.class }, { "getKeyPerfIndicatorValues", KeyPerfIndicatorValueDetails.class },
        };
        long entityId = createEntity(unique("Mu"));
        for (Object[] list : lists) {
            // newInstance needs a public no-argument constructor on each class.
            ComplianceObject object = (ComplianceObject) ((Class) list[1]).newInstance();
            mSei.createComplianceObject0(mToken, entityId, named(object, list[0] + "Item"));
        }
        for (Object[] list : lists) {
            // Each getter is looked up by name with the signature (token, parent id, filters) and
            // called with null filters, which must return everything under the parent.
            Method method = mCompliance.getClass().getMethod((String) list[0], SecurityToken.class, long.class, SelectionFilters.class);
            Object[] found = (Object[]) method.invoke(mCompliance, mToken, entityId, null);
            assertEquals((String) list[0], 1, found.length);
            // The class must match exactly, so a getter that also returned objects of another type
            // would fail the count of 1 or this check.
            assertEquals(list[1], found[0].getClass());
            assertEquals(list[0] + "Item", ((ComplianceObject) found[0]).getName());
        }
    }

    @Test
    public void reportingPeriodsOnePerLabel() throws Exception {
        ReportingPeriod[] periods = mSei.getAvailableReportingPeriods(mToken);
        // Three periods are expected; only the first is checked field by field.
        assertEquals(3, periods.length);
        assertEquals(1, periods[0].getId());
        assertEquals("2026 Q1", periods[0].getLabel());
        assertEquals("First quarter of 2026", periods[0].getDescription());
        assertEquals(Calendar.MARCH, periods[0].getCreationDate().get(Calendar.MONTH));
    }

    @Test
    public void enabledCurrenciesAndBaseCurrency() throws Exception {
        List<String> currencies = new ArrayList<String>();
        for (CurrencyMetaData currency : mCompliance.getAvailableCurrencies(mToken)) {
            // Joins code and rate with "=", so a rate of 1 prints as "1.0".
            currencies.add(currency.getIsoCode() + "=" + currency.getExchangeRate());
        }
        assertEquals("[USD=1.0, EUR=1.08, GBP=1.27]", currencies.toString());
        // The base currency is the one whose rate is 1.0 in the list above.
        assertEquals("USD", mCompliance.getBaseISOCode(mToken));
    }
}
