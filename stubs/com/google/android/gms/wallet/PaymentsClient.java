/*
 * Stand-in for Google Pay's PaymentsClient (play-services-wallet, not served). The wallet is an
 * outside app: it is ready to pay when an installed app answers the wallet's payment sheet
 * (ACTION_LOAD_PAYMENT_DATA); the sheet itself is that app, which AutoResolveHelper starts.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    public static final String ACTION_LOAD_PAYMENT_DATA = "com.google.android.gms.wallet.ACTION_LOAD_PAYMENT_DATA";

    private final Activity activity;
    private final int environment;

    PaymentsClient(Activity activity, int environment) {
        this.activity = activity;
        this.environment = environment;
    }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        Intent sheet = new Intent(ACTION_LOAD_PAYMENT_DATA);
        // The request is ignored here; Google Pay also weighs its allowed payment methods.
        return Tasks.forResult(activity.getPackageManager().resolveActivity(sheet, 0) != null);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        Intent sheet = new Intent(ACTION_LOAD_PAYMENT_DATA)
                .putExtra(PaymentDataRequest.EXTRA_REQUEST, request.toJson())
                .putExtra(PaymentDataRequest.EXTRA_ENVIRONMENT, environment);
        return Tasks.forResult(new PaymentData(null, sheet));
    }
}
