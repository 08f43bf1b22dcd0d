/*
 * Attaches the action items raised for one issue; the setter keeps the caller's array and the
 * getter returns it unchanged.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

public class IssueDetails extends ComplianceObject implements Serializable {

	private ActionItemDetails[] actionItemDetails;

	public void setActionItems(ActionItemDetails[] actionItemDetails) {
		this.actionItemDetails = actionItemDetails;
	}
	public ActionItemDetails[] getActionItems() {
		return actionItemDetails;
	}
	
}
