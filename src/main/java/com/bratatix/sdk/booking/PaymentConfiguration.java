/*
 * Holds the payment settings in static fields shared by the whole process, which PaymentService
 * reads when it builds each payment. Every field except testingEnabled starts as null, so the
 * setters must run before a payment is started.
 */
package com.bratatix.sdk.booking;

import ch.datatrans.payment.PaymentMethod2;

public class PaymentConfiguration {

    private static String currencyCode;
    private static String merchantId;
    /**
     * The setter keeps the array it is given by reference; PaymentService loops over it, so it
     * must be non-null by then.
     */
    private static PaymentMethod2[] paymentMethodTypes;
    private static String signature;
    /**
     * Defaults to true; PaymentService passes this value to setAllowRetry.
     */
    private static boolean testingEnabled = true;

    public static String getCurrencyCode() {
        return currencyCode;
    }

    public static String getMerchantId() {
        return merchantId;
    }

    public static PaymentMethod2[] getPaymentMethodTypes() {
        return paymentMethodTypes;
    }

    public static String getSignature() {
        return signature;
    }

    public static boolean isTestingEnabled() {
        return testingEnabled;
    }

    public static void setCurrencyCode(String currencyCodeStr) { currencyCode = currencyCodeStr; }

    public static void setMerchantId(String merchantIdStr) { merchantId = merchantIdStr; }

    public static void setPaymentMethodTypes(PaymentMethod2[] paymentMethodTypes) { PaymentConfiguration.paymentMethodTypes = paymentMethodTypes; }

    public static void setSignature(String signatureStr) { signature = signatureStr; }

    public static void setTestingEnabled(boolean testBooleanEnabled) {
        testingEnabled = testBooleanEnabled;
    }
}
