/*
 * Value object for a compliance record that adds property fields, attachments, external links,
 * related compliance objects and one issue to what BaseComplianceObject holds. Setters keep the
 * caller's array reference, so later edits to that array show through the getter.
 */
package com.prilaro.webservices.compliance.vo;

import com.prilaro.webservices.compliance.property.PropertyField;

public class ComplianceObject extends BaseComplianceObject {

	private PropertyField[] mProperties;
	private Attachment[] mAttachments;
	private ExternalUrlLink[] mExternalUrlLinks;
	/**
	 * Elements share this type, so a record can nest records of the same kind.
	 */
	private ComplianceObject[] mAssociatedComplianceObjects;
	private IssueDetails issue;

	public Attachment[] getAttachments() {
        return mAttachments;
    }

    public void setAttachments(Attachment[] attachments) {
        this.mAttachments = attachments;
    }

    public ExternalUrlLink[] getExternalUrlLinks() {
        return mExternalUrlLinks;
    }

    public void setExternalUrlLinks(ExternalUrlLink[] externalUrlLinks) {
        this.mExternalUrlLinks = externalUrlLinks;
    }

    public PropertyField[] getProperties() {
		return mProperties;
	}

	public void setProperties( PropertyField[] properties) {
		this.mProperties = properties;
	}
	
	public IssueDetails getIssue() {
		return issue;
	}

	public void setIssue(IssueDetails issue) {
		this.issue = issue;
	}
	
	public ComplianceObject[] getAssociatedComplianceObjects() {
        return mAssociatedComplianceObjects;
	}
	
	public void setAssociatedComplianceObjects(ComplianceObject[] associatedComplianceObjects) {
	    mAssociatedComplianceObjects = associatedComplianceObjects;
	}
	
	/**
	 * Output is the base text followed by associated objects, attachments and links; properties
	 * and the issue are not included.
	 */
	public String toString() {
        StringBuffer s = new StringBuffer();
        
        s.append(super.toString());
        ArrayToString(mAssociatedComplianceObjects, s);
        ArrayToString(mAttachments, s);
        ArrayToString(mExternalUrlLinks, s);
        
        return s.toString();
}
}
