package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;

/**
 * ActionItemDetails Class
 */
public class ActionItemDetails extends ComplianceObject implements Serializable {
}
