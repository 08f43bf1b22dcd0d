/*
 * Stand-in for the platform SDK (com.prilaro.sdk), not the real product: the platform's administration, with the currencies
 * and registry entries of platform/admin.txt.
 */
package com.prilaro.sdk.admin;

import com.prilaro.aurora.common.AuroraEnv;
import com.prilaro.sdk.admin.currency.Currency;
import com.prilaro.sdk.admin.currency.CurrencyId;
import com.prilaro.sdk.admin.currency.CurrencyOptions;
import com.prilaro.sdk.admin.currency.ExchangeRate;
import com.prilaro.sdk.common.OpenpagesException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminService {

    private static final List<Currency> sCurrencies = new ArrayList<Currency>();
    private static final Map<String, String> sEntries = new HashMap<String, String>();

    static {
        for (String[] record : AuroraEnv.readData("platform/admin.txt")) {
            if (record[0].equals("currency")) {
                sCurrencies.add(new Currency(new CurrencyId(Integer.parseInt(record[1])), record[2],
                        Double.parseDouble(record[3]), record[4].contains("enabled"), record[4].contains("base")));
            } else if (record[0].equals("entry")) {
                sEntries.put(record[1], record[2]);
            }
        }
    }

    public String getEntryValue(String path, String defaultValue) {
        String value = sEntries.get(path);
        return value == null ? defaultValue : value;
    }

    public Currency getCurrency(CurrencyId currencyId) throws OpenpagesException {
        for (Currency currency : sCurrencies) {
            if (currency.getCurrencyId().equals(currencyId)) {
                return currency;
            }
        }
        throw new OpenpagesException(-7002, currencyId);
    }

    public Currency getCurrency(String isoCode) throws OpenpagesException {
        for (Currency currency : sCurrencies) {
            if (currency.getIsoCode().equals(isoCode)) {
                return currency;
            }
        }
        throw new OpenpagesException(-7002, isoCode);
    }

    public List<Currency> getCurrencies(CurrencyOptions options) {
        List<Currency> currencies = new ArrayList<Currency>();
        for (Currency currency : sCurrencies) {
            if (currency.getIsEnabled() || !options.getOnlyEnabled()) {
                currencies.add(currency);
            }
        }
        return currencies;
    }

    public ExchangeRate getExchangeRate(CurrencyId currencyId) throws OpenpagesException {
        return new ExchangeRate(getCurrency(currencyId).getRate());
    }

    public Currency getBaseCurrency() throws OpenpagesException {
        for (Currency currency : sCurrencies) {
            if (currency.getIsBase()) {
                return currency;
            }
        }
        throw new OpenpagesException(-7002, "base");
    }
}
