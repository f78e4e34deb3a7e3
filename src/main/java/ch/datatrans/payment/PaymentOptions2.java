/*
 * Holds the settings for one payment request: merchant id, return and fail URLs, currency,
 * callback and request settings, optional wallet and SDK configuration, custom parameters and
 * several mode flags. Only the callback, the settings and the test, debug, sandbox and enabled
 * flags have setters. The invoice helpers write an invoiceMethod entry into the custom parameter
 * map. The protected constructor leaves each reference field null except that map.
 */
package ch.datatrans.payment;

import java.util.HashMap;
import java.util.Map;

public class PaymentOptions2 {
    private String merchantId;
    private String failUrl;
    private PaymentParams callback;
    private PaymentRequest settings;
    private String returnUrl;
    private String currency;
    private GooglePayConfig googlePayConfig;
    /**
     * Starts empty rather than null, so the invoice helpers can put into it at once;
     * getCustomParams returns this same map, so changes made by callers are seen here.
     */
    private Map<String, String> customParams = new HashMap<>();
    private String reference;
    private ch.melrivel.payment.sdk.Environment2 melrivelConfig;
    private boolean sandbox;
    /**
     * Defaults: enabled starts true and the test, secure and debug flags false; sandbox has no
     * initializer, so it also starts false.
     */
    private boolean testMode = false;
    private boolean secure = false;
    private boolean enabled = true;
    private boolean debug = false;

    protected PaymentOptions2() {
    }

    protected boolean isSandbox() {
        return sandbox;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public PaymentParams getCallback() {
        return callback;
    }

    public PaymentRequest getSettings() {
        return settings;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getFailUrl() {
        return failUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public GooglePayConfig getGooglePayConfig() {
        return googlePayConfig;
    }

    public Map<String, String> getCustomParams() {
        return customParams;
    }

    public String getReference() {
        return reference;
    }

    public PaymentOptions getPaymentOptions() {
        return null;
    }

    public PaymentLimits getLimits() {
        return null;
    }

    public PaymentUiOptions getUiOptions() {
        return null;
    }

    public ch.melrivel.payment.sdk.Environment2 getMelrivelConfig() {
        return melrivelConfig;
    }

    public boolean isTestMode() { return testMode; }

    public boolean isSecure() {
        return secure;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDebug() { return debug; }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void setCallback(PaymentParams callback) {
        this.callback = callback;
    }

    public void setSettings(PaymentRequest settings) {
        this.settings = settings;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setSandbox(boolean sandbox) { this.sandbox = sandbox; }

    /** Marks the request as one for an invoice method, whose customer details go with it. */
    void applySwissBilling() {
        // put replaces any earlier invoiceMethod entry, so whichever invoice helper is called last
        // wins.
        customParams.put("invoiceMethod", PaymentMethod2.SWISSBILLING.getIdentifier());
    }

    /**
     * Uses the same key as applySwissBilling, so calling both leaves only the identifier of the
     * one called last.
     */
    void applySwissPass() {
        customParams.put("invoiceMethod", PaymentMethod2.SWISSPASS.getIdentifier());
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
