/*
 * Keeps the currency-rate tables used by CommonService.getPriceInApp. One is a static built-in
 * table. The other is loaded from the cache or, failing that, from the API and then stored in the
 * cache.
 */
package com.bratatix.sdk.utils.services;

import com.bratatix.sdk.utils.cache.Cache;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import java.util.HashMap;

@EBean
public class CurrencyManager {

    public static final HashMap<String, Double> DEFAULT_CURRENCY_RATE = new HashMap<String, Double>();

    /**
     * Each construction refills the static default table, and put overwrites, so repeated
     * constructions leave the same values. EUR is 1.0, the base the other rates are quoted
     * against.
     */
    public CurrencyManager() {
         DEFAULT_CURRENCY_RATE.put("EUR", new Double(1.0));
         DEFAULT_CURRENCY_RATE.put("CHF", new Double(1.07));
         DEFAULT_CURRENCY_RATE.put("USD", new Double(0.94));
    }

    @Bean
    Cache cache;

    @Bean
    APIManager apiManager;

    public static HashMap<String, Double> CURRENCY_RATES = null;

    @Background
    public void loadCurrencyRates() {
        // The cache result is assigned first, so the shared table stays null while the API call
        // runs and getPriceInApp uses the defaults in the meantime.
        CURRENCY_RATES = cache.getCurrencyRates();
        if(CURRENCY_RATES == null) {
            CURRENCY_RATES = apiManager.getCurrencyRates();
            if(CURRENCY_RATES != null) {
                cache.storeCurrencyRates(CURRENCY_RATES);
            }
        }
    }
}
