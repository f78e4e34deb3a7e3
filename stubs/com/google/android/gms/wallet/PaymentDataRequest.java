/*
 * Stand-in for Google Pay's PaymentDataRequest (play-services-wallet, not served): the request as JSON.
 */
package com.google.android.gms.wallet;

public class PaymentDataRequest {
    public static final String EXTRA_REQUEST = "com.google.android.gms.wallet.EXTRA_PAYMENT_DATA_REQUEST";
    public static final String EXTRA_ENVIRONMENT = "com.google.android.gms.wallet.EXTRA_ENVIRONMENT";

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return json == null ? null : new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
