/*
 * Stand-in for Google Pay's PaymentData (play-services-wallet, not served): what the wallet app's
 * payment sheet answered, as JSON in its result intent.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

public class PaymentData {
    public static final String EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.EXTRA_PAYMENT_DATA";

    private final String json;
    final Intent sheet;

    PaymentData(String json, Intent sheet) {
        this.json = json;
        this.sheet = sheet;
    }

    public static PaymentData getFromIntent(Intent data) {
        String json = data == null ? null : data.getStringExtra(EXTRA_PAYMENT_DATA);
        return json == null ? null : new PaymentData(json, null);
    }

    public String toJson() {
        return json;
    }
}
