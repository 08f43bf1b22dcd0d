package com.prilaro.webservices.compliance.vo;

/**
 * Class for external URL links
 * 
 */
public class ExternalUrlLink extends BaseComplianceObject {
    private String	mUriLink;

  /**
   * gets the URL the link points to
   * @return String URL of the link
   */
  public String getUriLink() {
    return mUriLink;
  }

  /**
   * sets the URL the link points to
   * @param uriLink	URL
   */
  public void setUriLink(String uriLink) {
    mUriLink = uriLink;
  }
}
