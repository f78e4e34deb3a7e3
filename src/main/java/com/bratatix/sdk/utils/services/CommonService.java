/*
 * Shared helpers for login status, price conversion and display, and opening a provider's info
 * page. Prices are converted into the configured app currency, using the rate table loaded by
 * CurrencyManager or else its built-in defaults. They are then formatted differently for exact and
 * estimated values. A provider link opens either in the SDK's in-app web view or in an external
 * app, depending on Configuration.
 */
package com.bratatix.sdk.utils.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.bratatix.sdk.models.common.Provider;
import com.bratatix.sdk.models.search.Price;
import com.bratatix.sdk.models.search.search_results.journey_set.ProviderPrice;
import com.bratatix.sdk.ui.searches.DeeplinkWebViewActivity_;
import com.bratatix.sdk.utils.storage.StorageManager;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;

@EBean
public class CommonService {

    @Bean
    LogManager logManager;

    @Bean
    StorageManager storageManager;

    @RootContext
    Context context;

    /**
     * The check uses only local storage, so no network call is made.
     */
    public boolean isLoggedIn() {
        return storageManager.getUserPreferences().getUserInfo() != null;
    }

    /**
     * Exact prices get one decimal, rounded HALF_UP by the formatter, plus a literal trailing 0,
     * so 7.25 gives "7.30" in the default locale's format. Estimated prices are rounded to a whole
     * number, so 2.5 gives "3", and anything below 1, negatives included, shows as "1". Zero is
     * "0" in both cases.
     */
    public static String getRoundedPriceAsString(Price price) {
        if (price.getValue() == 0) {
            return "0";
        }
        if (!price.isEstimated()) {
            BigDecimal bg = new BigDecimal(price.getValue());
            bg.setScale(1, RoundingMode.HALF_UP);
            return String.format("%.1f0", bg);
        } else {
            if (price.getValue() < 1) {
                return "1";
            }
            return String.format("%d", Math.round(price.getValue()));
        }
    }

    /**
     * The conversion factor is rate(app currency) / rate(source currency). With the default table,
     * app currency CHF and a price of 10 EUR, the factor is 1.07 / 1.0 = 1.07, which gives an
     * estimated 10.7 CHF.
     */
    public static Price getPriceInApp(ProviderPrice price) {
        String defaultCurrency = Configuration.getCurrency();
        // A zero amount returns early, so no rate lookup is done for it, and the estimate flag is
        // kept.
        if(price.getNativeValue() == 0) {
            return new Price(0.0, price.isEstimate());
        }
        // When the currencies match, no conversion is done and the source's estimate flag is kept;
        // the converted paths below always mark the result as estimated.
        if(defaultCurrency.equals(price.getNativeCurrency())) {
            return new Price(price.getNativeValue(), price.isEstimate());
        }
        Double priceInApp = null;
        // The loaded table is used when present; the built-in defaults apply until
        // CurrencyManager.loadCurrencyRates has stored one.
        final HashMap<String, Double> CURRENCY_RATES =
                (CurrencyManager.CURRENCY_RATES != null?CurrencyManager.CURRENCY_RATES:CurrencyManager.DEFAULT_CURRENCY_RATE);

        try {
            if (price.getNativeCurrency() != null) {
                // If either currency is missing from the table, get returns null and unboxing it
                // for the division throws, which lands in the catch below.
                priceInApp = CURRENCY_RATES.get(defaultCurrency)/CURRENCY_RATES.get(price.getNativeCurrency());
                return new Price(price.getNativeValue() * priceInApp, true);
            }
            else {
                // With no native currency, the price's converted currency and value are used
                // instead.
                priceInApp = CURRENCY_RATES.get(defaultCurrency)/CURRENCY_RATES.get(price.getCurrency());
                return new Price(price.getValue() * priceInApp, true);
            }
        } catch (Exception e) {
            // in case we can't convert the currency we return the value as it is
            Log.w("CURRENCY", e.getMessage() != null ? e.getMessage() : "failed to convert currency");
            return new Price(price.getValue(), true);
        }
    }

    /**
     * Does nothing when the provider has no info URI.
     */
    public void openProviderUrl(Provider provider) {
        if (provider.getInfoURI() != null) {
            String url = provider.getInfoURI();
            if(Configuration.isOpenDeeplinkInWebView()) {
                Intent intent = new Intent(context, DeeplinkWebViewActivity_.class);
                // context can be the application context, and starting an activity from a
                // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("URL", url);
                context.startActivity(intent);
            }
            else {
                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(browserIntent);
                } catch (Exception e) {
                    Log.w("DEEPLINK", e.getMessage() != null ? e.getMessage() : "Failed to open url" + url);
                }
            }
        }
    }
}
