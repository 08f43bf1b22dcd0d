package com.prilaro.webservices.compliance.property;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * This class retrieves the logical data type of the object type property.
 * Depending on data type, access the value of specific property field (stringValue,
 * integerValue, doubleValue, booleanValue, currencyValue and enumvalue). <br>
 * Logical Data Type of the property must be set to one of these values. <br>
 * 1. String 2. Integer 3. Float 4. Boolean 5. Link 6. Enumeration 7. Date 8.
 * Date and Time 9.Currency <br>
 * Note: Example of PropertyField type property is Nature 
 * 	[i.e Control -> Nature]
 *
 */
public class PropertyField implements Serializable, IPropertyField {
    protected String mName;
    /**
     * getValue overwrites this whenever a type flag is set. A value given through setValue or the
     * constructor survives only while all type flags are false.
     */
    protected String mValue;
    protected String mLabel;
    /**
     * An unset typed value still reports a string in getValue: "false", "0" or "0.0".
     */
    protected boolean mBooleanValue = false;                              
    protected double mDoubleValue = 0.0; 
    protected int mIntegerValue = 0; 
    protected String mStringValue;
    protected Calendar mDateValue = null;
    protected CurrencyField mCurrencyValue;
    protected EnumerationSelection[] mEnumerationSelections;
    /**
     * Nothing keeps these flags exclusive, so several may be true at once. The check order in
     * getValue decides which value is reported.
     */
    protected boolean mIsBooleanType = false;
    protected boolean mIsDoubleType = false;
    protected boolean mIsIntegerType = false;
    protected boolean mIsDateType = false;
    protected boolean mIsEnumType = false;
    protected boolean mIsStringType = false;
    protected boolean mIsCurrencyType = false;
    
    /**
     * Uses a 24-hour clock with no zone and no milliseconds. Two calendars that differ only in
     * milliseconds format the same.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    
    /**
     * Default constructor
     */
    public PropertyField() {
    }
    
    /**
     * Constructs instance of <code>PropertyField</code>
     * 
     * @param  name    a property name
     */
    public PropertyField(String name) {
        this.mName = name;
   }
    
    /**
     * Constructs instance of <code>PropertyField</code>
     * 
     * @param  isDoubleType   flag of double type of property
     * @param  booleanValue   a boolean value of the property
     * @param  value          a string value of property
     * @param  label          a property label
     * @param  currencyValue  a currency value of the property
     * @param  name           a property Name
     * @param  enumerationSelections an array of enum selection accessor
     * @param  isEnumType     a flag of enum type of the property
     * @param  doubleValue    a double value of the property
     */
    public PropertyField(boolean booleanValue, CurrencyField currencyValue,
			Calendar dateValue, double doubleValue,
			EnumerationSelection[] enumerationSelections, int integerValue,
			boolean isBooleanType, boolean isCurrencyType, boolean isDateType,
			boolean isDoubleType, boolean isEnumType, boolean isIntegerType,
			boolean isStringType, String label, String name, String stringValue,
			String value) {
		// The type flags are taken as given and not checked against the values or each other. The
		// value argument is replaced on the first getValue call if any flag is true.
		super();
		this.mBooleanValue = booleanValue;
		this.mCurrencyValue = currencyValue;
		this.mDateValue = dateValue;
		this.mDoubleValue = doubleValue;
		this.mEnumerationSelections = enumerationSelections;
		this.mIntegerValue = integerValue;
		this.mIsBooleanType = isBooleanType;
		this.mIsCurrencyType = isCurrencyType;
		this.mIsDateType = isDateType;
		this.mIsDoubleType = isDoubleType;
		this.mIsEnumType = isEnumType;
		this.mIsIntegerType = isIntegerType;
		this.mIsStringType = isStringType;
		this.mLabel = label;
		this.mName = name;
		this.mStringValue = stringValue;
		this.mValue = value;
	}

    /** {@inheritDoc} 
     * @see com.prilaro.webservices.compliance.property.IPropertyField#getName()
	 */
	public String getName() {
		return mName;
	}

	/** {@inheritDoc} 
	 * @see com.prilaro.webservices.compliance.property.IPropertyField#setName(java.lang.String)
	 */
	public void setName(String name) {
		this.mName = name;
	}

    /**
     * Returns a property label
     * 
     * @return   a property label
     */
    public String getLabel() {
        return this.mLabel;
    }
    public void setLabel(String label) {
        this.mLabel = label;
    }
    
    /**
     * sets the property value
     * 
     * @param   value   a new property value
     */  
    public void setValue(String value) {
        mValue = value;
    }
    
    /**
     * Gets boolean property value
     * 
     * @return  A boolean property value
     */
    public boolean getBooleanValue() {
        return mBooleanValue;
    }        
    public void setBooleanValue(boolean booleanValue) {
        this.mBooleanValue = booleanValue;
    }  
    
    /**
     * Returns a property date value
     * 
     * @return   a property date value
     */
    public Calendar getDateValue() {
        return this.mDateValue;
    } 
    public void setDateValue(Calendar dateValue) {
        this.mDateValue = dateValue;
    }   
    
    /**
     * gets property Currency value
     * 
     * @return   property Currency value    
     */
    public CurrencyField getCurrencyValue() {
        return mCurrencyValue;
    }
    public void setCurrencyValue(CurrencyField currencyValue) {
        this.mCurrencyValue = currencyValue;
    }
    
    /**
     * returns an array of enumSelections
     * 
     * @return   array of enumSelections
     */
    public EnumerationSelection[] getEnumerationSelections() {
        return mEnumerationSelections;
    }
    public void setEnumerationSelections(EnumerationSelection[] enumerationSelections) {
        this.mEnumerationSelections   = enumerationSelections;
    }
    
    /**
     * this method returns property double value
     * 
     * @return   Property double value
     */
    public double getDoubleValue() {
        return mDoubleValue;
    }
    public void setDoubleValue(double doubleValue) {
        this.mDoubleValue = doubleValue;
    }
    
    /**
     * gets the property int value
     * 
     * @return   property int value
     */
    public int getIntegerValue() {
        return mIntegerValue;
    }
    public void setIntegerValue(int integerValue) {
        this.mIntegerValue = integerValue;
    }
    
    /**
     * returns flag of boolean type of property 
     * 
     * @return True in case of boolean type and False otherwize
     */  
    public boolean getIsBooleanType() {
        return mIsBooleanType;
    }
    public void setIsBooleanType(boolean isBoolean) {
        this.mIsBooleanType = isBoolean;
    }
    
    /**
     * returns flag of date type of property
     * 
     * @return True in case of date type and False otherwize
     */
    public boolean getIsDateType() {
        return mIsDateType;
    }
    public void setIsDateType(boolean isDate) {
        this.mIsDateType = isDate;
    }
    
    /**
     * returns flag of enum type of property
     * 
     * @return True in case of enum type and False otherwize
     */
    public boolean getIsEnumType() {
        return mIsEnumType;
    }
    public void setIsEnumType(boolean isEnum) {
        this.mIsEnumType = isEnum;
    }
    
    public void setIsDoubleType(boolean isDouble) {
        this.mIsDoubleType = isDouble;
    }
    
    /**
     * returns flag of integer type of property 
     * 
     * @return True in case of int type and False otherwize
     */
    public boolean getIsIntegerType() {
        return mIsIntegerType;
    }
    public void setIsIntegerType(boolean isInteger) {
        this.mIsIntegerType = isInteger;
    }
    
    /**
     * returns flag of String type of property
     * 
     * @return True in case of string type and False otherwize
     */
    public boolean getIsStringType() {
        return mIsStringType;
    }
    public void setIsStringType(boolean isString) {
        this.mIsStringType = isString;
    }
    
    /**
     * gets flag of currency type of property
     * 
     * @return True in case of currency type and False otherwize
     */
    public boolean getIsCurrencyType() {
        return mIsCurrencyType;
    }
    public void setIsCurrencyType(boolean isCurrency) {
        this.mIsCurrencyType = isCurrency;
    }
    
    /**
     * returns a property string value
     * 
     * @return   a property string value
     */
    public String getStringValue() {
        return mStringValue;    
    }
    public void setStringValue(String stringValue) {
        this.mStringValue = stringValue;
    }
    
    /**
     * returns the value of the property depending on property data type
     * @return string value of the property
     */
    public String getValue() {
    	// Flags are tested in this fixed order and only the first true one counts. If both the
    	// boolean and integer flags are set, the boolean text wins. When no flag is set, the last
    	// value from setValue or the constructor is returned unchanged.
    	if (mIsBooleanType) {
    		mValue = String.valueOf(mBooleanValue);
        } else if (this.mIsIntegerType) {
             mValue = String.valueOf(mIntegerValue);
        } else if (this.mIsDoubleType) {
            // Java's double-to-string form applies here. For example 0.5 gives "0.5" and
            // 10000000.0 gives "1.0E7", so readers must accept exponent notation.
            mValue = String.valueOf(mDoubleValue);
        } else if (this.mIsDateType) {
        	if (mDateValue != null) {
        		// A new formatter is built on each call because SimpleDateFormat is not
        		// thread-safe. It formats in the JVM default time zone, not the calendar's own
        		// zone.
        		SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_TIME_FORMAT);
                Date date = mDateValue.getTime();
                mValue = dateFormat.format(date);
        	} else {
        		// A date field with no calendar reports null rather than an empty string.
        		mValue = null;
        	}
        } else if (this.mIsEnumType) {
            // selections are joined as "index=value" pairs separated by ';'
            StringBuffer strValue = new StringBuffer(128);
            int count = mEnumerationSelections.length;
            for (int i = 0; i < count; i++) {
                // The separator is added even when an entry is null, so null entries leave empty
                // slots. Three selections with the middle one null give "a=x;;c=z". An empty array
                // gives "".
                if (i > 0) {
                    strValue.append(";");
                }
                if (mEnumerationSelections[i] != null) {
                    // The pair uses the selection's own index, not its position in the array.
                    strValue.append(mEnumerationSelections[i].getSelectedIndex()).append("=").append(mEnumerationSelections[i].getSelectedValue());
                }
            }            
            mValue = strValue.toString();
        } else if (this.mIsStringType) {
            mValue = mStringValue;
        } else if (this.mIsCurrencyType) {
            // A currency field reports only the amount, so the currency itself is not part of this
            // string. A missing currency value gives null.
            mValue = mCurrencyValue == null ? null : String.valueOf(mCurrencyValue.getAmount());
        }
        return mValue;
    }
    
    /**
     * Clears the boolean, integer, string, double, date and enum flags. After this, getValue
     * recomputes only for a currency field and otherwise returns the stored value.
     */
    public void unsetFlag() {
        this.mIsBooleanType = false;
        this.mIsIntegerType = false;
        this.mIsStringType = false;
        this.mIsDoubleType = false;
        this.mIsDateType = false;
        this.mIsEnumType = false;
    }
    
    /**
     * returns flag of double type of property 
     * 
     * @return True in case of double type otherwise false
     */  
    public boolean getIsDoubleType() {
        return mIsDoubleType;
    }
}
