/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: an unknown locale.
 */
package com.prilaro.sdk.i18n;

import com.prilaro.sdk.common.OpenpagesException;

public class LocaleNotFoundException extends OpenpagesException {

    public LocaleNotFoundException(Object locale) {
        super(-7001, locale);
    }
}
