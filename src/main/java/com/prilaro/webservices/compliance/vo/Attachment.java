package com.prilaro.webservices.compliance.vo;

/**
 * Class for attachments
 * 
 */
public class Attachment extends BaseComplianceObject {
    private byte[]	mContent;

  /**
   * gets content of attachment
   * @return byte[] content of the attachment
   */
  public byte[] getContent() {
    return mContent;
  }

  /**
   * sets content for the attachment
   * @param content	content
   */
  public void setContent(byte[] content) {
    mContent = content;
  }
}
