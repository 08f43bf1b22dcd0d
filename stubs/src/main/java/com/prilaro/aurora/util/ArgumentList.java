/*
 * Stand-in for the platform SDK (com.prilaro.aurora), not the real product: the arguments of an error message.
 */
package com.prilaro.aurora.util;

public class ArgumentList {

    private final Object[] mArguments;

    public ArgumentList(String argument) {
        mArguments = new Object[] { argument };
    }

    public Object[] getArguments() {
        return mArguments.clone();
    }
}
