/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the locales of platform/admin.txt and the
 * labels that the metadata carries for each locale.
 */
package com.prilaro.sdk.i18n;

import com.prilaro.aurora.common.AuroraEnv;
import com.prilaro.sdk.metadata.ContentType;
import com.prilaro.sdk.metadata.EnumVal;
import com.prilaro.sdk.metadata.PropertyType;

import java.util.ArrayList;
import java.util.List;

public class I18NService {

    private static final List<OpenpagesLocale> sLocales = new ArrayList<OpenpagesLocale>();

    static {
        for (String[] record : AuroraEnv.readData("platform/admin.txt")) {
            if (record[0].equals("locale")) {
                sLocales.add(new OpenpagesLocale(new LocaleId(Long.parseLong(record[1])), record[2], record[3], record[4]));
            }
        }
    }

    /** The locale by its code, such as en_US. */
    public OpenpagesLocale getLocale(String code) throws LocaleNotFoundException {
        for (OpenpagesLocale locale : sLocales) {
            if (locale.getCode().equals(code)) {
                return locale;
            }
        }
        throw new LocaleNotFoundException(code);
    }

    public OpenpagesLocale getLocale(LocaleId localeId) throws LocaleNotFoundException {
        for (OpenpagesLocale locale : sLocales) {
            if (locale.getLocaleId().equals(localeId)) {
                return locale;
            }
        }
        throw new LocaleNotFoundException(localeId);
    }

    /** The label of a content type, property type or enumeration value in a locale. */
    public Object getObjectString(Object objectId, LocaleId localeId) throws LocaleNotFoundException {
        String code = getLocale(localeId).getCode();
        if (objectId instanceof ContentType) {
            return new I18NContentTypeString(((ContentType) objectId).getLabel(code));
        }
        if (objectId instanceof PropertyType) {
            return new I18NPropertyTypeString(((PropertyType) objectId).getLabel(code));
        }
        return new I18NEnumValString(((EnumVal) objectId).getLabel(code));
    }
}
