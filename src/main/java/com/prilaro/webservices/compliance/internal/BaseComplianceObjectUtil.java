/*
 * Translates in both directions between compliance value-object classes and the string content
 * type names that label them. getContentTypeName reads an object's exact runtime class name and
 * returns its label, or DEFAULT_CONTENT_TYPE when no entry matches. getInstance takes a label and
 * builds a new object of the matching class with its no-argument constructor, or returns null when
 * no label matches. Both methods list the same label and class pairs in the same order, so passing
 * a mapped object's label to getInstance yields a fresh instance of that object's class. The only
 * state is the shared default label field.
 */
package com.prilaro.webservices.compliance.internal;

import com.prilaro.webservices.compliance.vo.AccountDetails;
import com.prilaro.webservices.compliance.vo.ActionItemDetails;
import com.prilaro.webservices.compliance.vo.ApplicationDetails;
import com.prilaro.webservices.compliance.vo.Assignment;
import com.prilaro.webservices.compliance.vo.Attachment;
import com.prilaro.webservices.compliance.vo.AuditPhase;
import com.prilaro.webservices.compliance.vo.AuditProgram;
import com.prilaro.webservices.compliance.vo.BaseComplianceObject;
import com.prilaro.webservices.compliance.vo.BusinessEntity;
import com.prilaro.webservices.compliance.vo.ComplianceObject;
import com.prilaro.webservices.compliance.vo.ControlDetails;
import com.prilaro.webservices.compliance.vo.ControlObjectiveDetails;
import com.prilaro.webservices.compliance.vo.ExternalLossDetails;
import com.prilaro.webservices.compliance.vo.ExternalUrlLink;
import com.prilaro.webservices.compliance.vo.Finding;
import com.prilaro.webservices.compliance.vo.IncidentDetails;
import com.prilaro.webservices.compliance.vo.InfrastructureDetails;
import com.prilaro.webservices.compliance.vo.IssueDetails;
import com.prilaro.webservices.compliance.vo.KeyPerfIndicatorDetails;
import com.prilaro.webservices.compliance.vo.KeyPerfIndicatorValueDetails;
import com.prilaro.webservices.compliance.vo.KeyRiskIndicatorDetails;
import com.prilaro.webservices.compliance.vo.KeyRiskIndicatorValueDetails;
import com.prilaro.webservices.compliance.vo.LossEventDetails;
import com.prilaro.webservices.compliance.vo.LossImpactDetails;
import com.prilaro.webservices.compliance.vo.LossRecoveryDetails;
import com.prilaro.webservices.compliance.vo.MandateDetails;
import com.prilaro.webservices.compliance.vo.PersonnelDetails;
import com.prilaro.webservices.compliance.vo.ProcessDetails;
import com.prilaro.webservices.compliance.vo.Requirement;
import com.prilaro.webservices.compliance.vo.RiskAssessmentDetails;
import com.prilaro.webservices.compliance.vo.RiskDetails;
import com.prilaro.webservices.compliance.vo.ScenarioAnalysisDetails;
import com.prilaro.webservices.compliance.vo.ServiceDetails;
import com.prilaro.webservices.compliance.vo.SubAccountDetails;
import com.prilaro.webservices.compliance.vo.SubProcessDetails;
import com.prilaro.webservices.compliance.vo.SubmandateDetails;
import com.prilaro.webservices.compliance.vo.TestDetails;
import com.prilaro.webservices.compliance.vo.TestResultDetails;
import com.prilaro.webservices.compliance.vo.Workpaper;

/**
 * Holds static helpers only. A new value-object type needs an entry in both methods before its
 * label will round-trip.
 */
public class BaseComplianceObjectUtil {

	/**
	 * Private so the class is used only through its static members.
	 */
	private BaseComplianceObjectUtil() {

	}

	/**
	 * Label returned for any object whose class has no entry below. It is public and not final, so
	 * any code can reassign it, and that changes the result for every later call. getInstance has
	 * no branch for it, so passing it back returns null.
	 */
	public static String DEFAULT_CONTENT_TYPE = "__XXX__";

	/**
	 * Matches on getClass().getName(), the exact runtime class, not on instanceof. An instance of
	 * a subclass of Finding therefore does not equal
	 * "com.prilaro.webservices.compliance.vo.Finding" and gets the default label. A null object
	 * throws NullPointerException at the first getClass() call.
	 */
	public static String getContentTypeName(BaseComplianceObject object) {

		// Start from the default; each test below overwrites it only on an exact class-name match.
		String contentTypeName = DEFAULT_CONTENT_TYPE;

		// The tests are separate ifs, not else-if, so every one runs on each call. Since the class
		// names are all distinct, at most one can match, and the order does not change the result.
		// The literals must track the package and class names: moving or renaming a class changes
		// getName() and its objects fall to the default.
		if (object.getClass().getName()
				.equals("com.prilaro.webservices.compliance.vo.Finding")) {
			contentTypeName = "Finding";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.LossRecoveryDetails")) {
			contentTypeName = "LossRecovery";
		}
		// SubProcessDetails and ProcessDetails get the prefixed labels "SOXSubprocess" and
		// "SOXProcess". getInstance expects exactly the same spelling, including the lower-case p
		// in Subprocess.
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.SubProcessDetails")) {
			contentTypeName = "SOXSubprocess";
		}
		if (object.getClass().getName()
				.equals("com.prilaro.webservices.compliance.vo.AuditPhase")) {
			contentTypeName = "AuditPhase";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.ProcessDetails")) {
			contentTypeName = "SOXProcess";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.ApplicationDetails")) {
			contentTypeName = "Application";
		}
		if (object.getClass().getName()
				.equals("com.prilaro.webservices.compliance.vo.Workpaper")) {
			contentTypeName = "Workpaper";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.LossEventDetails")) {
			contentTypeName = "LossEvent";
		}
		if (object.getClass().getName()
				.equals("com.prilaro.webservices.compliance.vo.AuditProgram")) {
			contentTypeName = "AuditProgram";
		}
		// The label need not echo the class name: IssueDetails maps to "SOXIssue", and the next
		// block maps ActionItemDetails to "SOXTask".
		if (object.getClass().getName()
				.equals("com.prilaro.webservices.compliance.vo.IssueDetails")) {
			contentTypeName = "SOXIssue";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.ScenarioAnalysisDetails")) {
			contentTypeName = "ScenarioAnalysis";
		}
		if (object.getClass().getName()
				.equals("com.prilaro.webservices.compliance.vo.ActionItemDetails")) {
			contentTypeName = "SOXTask";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.KeyPerfIndicatorDetails")) {
			contentTypeName = "KeyPerfIndicator";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.KeyRiskIndicatorValueDetails")) {
			contentTypeName = "KeyRiskIndicatorValue";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.RiskAssessmentDetails")) {
			contentTypeName = "RiskAssessment";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.SubAccountDetails")) {
			contentTypeName = "SOXSubaccount";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.TestResultDetails")) {
			contentTypeName = "SOXTestResult";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.KeyRiskIndicatorDetails")) {
			contentTypeName = "KeyRiskIndicator";
		}
		if (object.getClass().getName()
				.equals("com.prilaro.webservices.compliance.vo.TestDetails")) {
			contentTypeName = "SOXTest";
		}
		// BusinessEntity is labelled "SOXBusEntity", and getInstance maps that same label back to
		// a new BusinessEntity, keeping the pair in step.
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.BusinessEntity")) {
			contentTypeName = "SOXBusEntity";
		}
		if (object.getClass().getName()
				.equals("com.prilaro.webservices.compliance.vo.Requirement")) {
			contentTypeName = "Requirement";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.PersonnelDetails")) {
			contentTypeName = "Personnel";
		}
		if (object.getClass().getName()
				.equals("com.prilaro.webservices.compliance.vo.MandateDetails")) {
			contentTypeName = "Mandate";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.InfrastructureDetails")) {
			contentTypeName = "Infrastructure";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.AccountDetails")) {
			contentTypeName = "SOXAccount";
		}
		if (object.getClass().getName()
				.equals("com.prilaro.webservices.compliance.vo.Assignment")) {
			contentTypeName = "Assignment";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.ControlDetails")) {
			contentTypeName = "SOXControl";
		}
		if (object.getClass().getName()
				.equals("com.prilaro.webservices.compliance.vo.RiskDetails")) {
			contentTypeName = "SOXRisk";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.IncidentDetails")) {
			contentTypeName = "Incident";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.LossImpactDetails")) {
			contentTypeName = "LossImpact";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.ExternalLossDetails")) {
			contentTypeName = "ExternalLoss";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.SubmandateDetails")) {
			contentTypeName = "Submandate";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.ControlObjectiveDetails")) {
			contentTypeName = "SOXControlObjective";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.ServiceDetails")) {
			contentTypeName = "Service";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.KeyPerfIndicatorValueDetails")) {
			contentTypeName = "KeyPerfIndicatorValue";
		}
		// Attachment and ExternalUrlLink are the two classes that getInstance returns directly
		// instead of storing them in its ComplianceObject variable.
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.Attachment")) {
			contentTypeName = "SOXDocument";
		}
		if (object
				.getClass()
				.getName()
				.equals("com.prilaro.webservices.compliance.vo.ExternalUrlLink")) {
			contentTypeName = "SOXExternalDocument";
		}

		// Example: a TestResultDetails object passes only the test guarding the "SOXTestResult"
		// assignment, so that label is returned. An object of a class not listed returns
		// DEFAULT_CONTENT_TYPE.
		return contentTypeName;
	}

	/**
	 * Inverse of getContentTypeName. The comparison uses String.equals, so it is exact and
	 * case-sensitive: "SOXTest" returns a new TestDetails, while "soxtest", an unknown label or
	 * DEFAULT_CONTENT_TYPE returns null. A null argument throws NullPointerException at the first
	 * equals call. Each call builds a new object, so callers never share an instance through this
	 * method.
	 */
	public static BaseComplianceObject getInstance(String contentTypeName) {

		// Declared as ComplianceObject, so every class assigned to it below must be a
		// ComplianceObject. It stays null when no label matches.
		ComplianceObject compObject = null;
		// As in getContentTypeName, these are independent ifs that all run. The labels are
		// distinct, so at most one assigns compObject.
		if (contentTypeName.equals("Finding")) {
			compObject = new Finding();
		}
		if (contentTypeName.equals("LossRecovery")) {
			compObject = new LossRecoveryDetails();
		}
		if (contentTypeName.equals("SOXSubprocess")) {
			compObject = new SubProcessDetails();
		}
		if (contentTypeName.equals("AuditPhase")) {
			compObject = new AuditPhase();
		}
		if (contentTypeName.equals("SOXProcess")) {
			compObject = new ProcessDetails();
		}
		if (contentTypeName.equals("Application")) {
			compObject = new ApplicationDetails();
		}
		if (contentTypeName.equals("Workpaper")) {
			compObject = new Workpaper();
		}
		if (contentTypeName.equals("LossEvent")) {
			compObject = new LossEventDetails();
		}
		if (contentTypeName.equals("AuditProgram")) {
			compObject = new AuditProgram();
		}
		if (contentTypeName.equals("SOXIssue")) {
			compObject = new IssueDetails();
		}
		if (contentTypeName.equals("ScenarioAnalysis")) {
			compObject = new ScenarioAnalysisDetails();
		}
		// "SOXTask" builds an ActionItemDetails, matching the label getContentTypeName gives that
		// class.
		if (contentTypeName.equals("SOXTask")) {
			compObject = new ActionItemDetails();
		}
		if (contentTypeName.equals("KeyPerfIndicator")) {
			compObject = new KeyPerfIndicatorDetails();
		}
		if (contentTypeName.equals("KeyRiskIndicatorValue")) {
			compObject = new KeyRiskIndicatorValueDetails();
		}
		if (contentTypeName.equals("RiskAssessment")) {
			compObject = new RiskAssessmentDetails();
		}
		if (contentTypeName.equals("SOXSubaccount")) {
			compObject = new SubAccountDetails();
		}
		if (contentTypeName.equals("SOXTestResult")) {
			compObject = new TestResultDetails();
		}
		if (contentTypeName.equals("KeyRiskIndicator")) {
			compObject = new KeyRiskIndicatorDetails();
		}
		if (contentTypeName.equals("SOXTest")) {
			compObject = new TestDetails();
		}
		if (contentTypeName.equals("SOXBusEntity")) {
			compObject = new BusinessEntity();
		}
		if (contentTypeName.equals("Requirement")) {
			compObject = new Requirement();
		}
		if (contentTypeName.equals("Personnel")) {
			compObject = new PersonnelDetails();
		}
		if (contentTypeName.equals("Mandate")) {
			compObject = new MandateDetails();
		}
		if (contentTypeName.equals("Infrastructure")) {
			compObject = new InfrastructureDetails();
		}
		if (contentTypeName.equals("SOXAccount")) {
			compObject = new AccountDetails();
		}
		if (contentTypeName.equals("Assignment")) {
			compObject = new Assignment();
		}
		if (contentTypeName.equals("SOXControl")) {
			compObject = new ControlDetails();
		}
		if (contentTypeName.equals("SOXRisk")) {
			compObject = new RiskDetails();
		}
		if (contentTypeName.equals("Incident")) {
			compObject = new IncidentDetails();
		}
		if (contentTypeName.equals("LossImpact")) {
			compObject = new LossImpactDetails();
		}
		if (contentTypeName.equals("ExternalLoss")) {
			compObject = new ExternalLossDetails();
		}
		if (contentTypeName.equals("Submandate")) {
			compObject = new SubmandateDetails();
		}
		if (contentTypeName.equals("SOXControlObjective")) {
			compObject = new ControlObjectiveDetails();
		}
		if (contentTypeName.equals("Service")) {
			compObject = new ServiceDetails();
		}
		if (contentTypeName.equals("KeyPerfIndicatorValue")) {
			compObject = new KeyPerfIndicatorValueDetails();
		}
		// These two branches return at once instead of assigning compObject, whose declared type
		// is ComplianceObject. The method's return type only requires a BaseComplianceObject here.
		if (contentTypeName.equals("SOXDocument")) {
			return new Attachment();
		}
		// This is the last label checked; on a match it returns the ExternalUrlLink straight away,
		// skipping the return below.
		if (contentTypeName.equals("SOXExternalDocument")) {
			return new ExternalUrlLink();
		}
		// Returns either the single instance built by a matching branch above or null. Callers
		// must handle null whenever a label has no entry.
		return compObject;

	}

}
