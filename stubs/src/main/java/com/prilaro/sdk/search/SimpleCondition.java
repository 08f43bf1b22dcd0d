/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: compares a field (name, modifiedDate) or a property
 * with a value, by the operator codes 1 =, 2 !=, 3 <, 4 <=, 5 >, 6 >=.
 */
package com.prilaro.sdk.search;

public class SimpleCondition implements Condition {

    private final String mField;
    private final Long mPropertyTypeId;
    private final int mOperator;
    private final Value mValue;

    public SimpleCondition(String field, int operator, Value value) {
        mField = field;
        mPropertyTypeId = null;
        mOperator = operator;
        mValue = value;
    }

    public SimpleCondition(Long propertyTypeId, int operator, Value value) {
        mField = null;
        mPropertyTypeId = propertyTypeId;
        mOperator = operator;
        mValue = value;
    }

    public String getField() {
        return mField;
    }

    public Long getPropertyTypeId() {
        return mPropertyTypeId;
    }

    public int getOperator() {
        return mOperator;
    }

    public Value getValue() {
        return mValue;
    }
}
