/*
 * Holds a reporting period's id, label, description and creation date as a Serializable bean with
 * no validation, and each setter stores its argument as given.
 */
package com.prilaro.webservices.compliance.vo;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 
 * Class to hold a reporting period as defined in the repository
 *
 */
public class ReportingPeriod implements Serializable 
{
    private long mId;
    private String mLabel;
    private String mDescription;
    /**
     * The Calendar is kept and returned by reference, so a caller who changes it after the set or
     * get call changes this period's date.
     */
    private Calendar mCreationDate;
    
    public long getId()
    {
        return mId;
    }
    
    public void setId(long id)
    {
        mId = id;
    }
    
    public String getLabel()
    {
        return mLabel;
    }
    
    public void setLabel(String label)
    {
        mLabel = label;
    }
    
    public String getDescription()
    {
        return mDescription;
    }
    
    public void setDescription(String description)
    {
        mDescription = description;
    }
    
    public Calendar getCreationDate()
    {
        return mCreationDate;
    }
    
    public void setCreationDate(Calendar creationDate)
    {
        mCreationDate = creationDate;
    }
}
