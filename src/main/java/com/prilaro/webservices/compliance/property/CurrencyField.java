/*
 * Holds one currency value as four independent fields, amount, ISO code, exchange rate and base
 * amount, each with its own accessor pair.
 */
package com.prilaro.webservices.compliance.property;

import java.io.Serializable;

/**
 * 
 * This Class used in storing the currency field data for 
 * GetPropertyRequest request.  <br>
 * Note: Example of Currency type property is TransactionValue.
 *
 */
public class CurrencyField implements Serializable{
    /**
     * The doubles default to 0.0, so an unset amount, rate or base amount reads as zero; only
     * isoCode reads as null until it is set.
     */
    private double       amount;
    private String       isoCode;
    private double  exchangerate;
    private double baseAmount;
    
    public double getAmount() {
        return amount;
    }
    public void setAmount(double amount) {
        this.amount = amount;
    }
    public double getExchangerate() {
        return exchangerate;
    }
    public void setExchangerate(double exchangerate) {
        this.exchangerate = exchangerate;
    }
    public String getIsoCode() {
        return isoCode;
    }
    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }
    public double getBaseAmount() {
        return baseAmount;
    }
    public void setBaseAmount(double baseAmount) {
        this.baseAmount = baseAmount;
    }
    
    public String toString(){
        // Builds a header line plus one line per field; baseAmount is printed as stored and is
        // never recomputed from amount and exchangerate.
        StringBuffer s = new StringBuffer();
        s.append("\n--------Currency Field data--------");
        s.append("\n Name: " + getAmount());
        s.append("\n Iso Code: " + getIsoCode());
        s.append("\n Exchange rate:" + getExchangerate());
        s.append("\n BaseAmount: " + getBaseAmount());
        return s.toString();
    }
    
}
