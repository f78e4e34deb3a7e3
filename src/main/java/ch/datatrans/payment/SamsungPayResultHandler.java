/*
 * Receives the Samsung Pay SDK status for one payment method item and reports it to the listener.
 */
package ch.datatrans.payment;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

/** Keeps Samsung Pay among the methods when the app says it is ready to pay. */
class SamsungPayResultHandler implements IntResultListener {
    final PaymentRouter router;
    final PaymentMethodItem method;
    final TransactionListener listener;

    SamsungPayResultHandler(PaymentRouter router, PaymentMethodItem method, TransactionListener listener) {
        this.router = router;
        this.method = method;
        this.listener = listener;
    }

    @Override
    public void onResult(int status) {
        // Only SPAY_READY passes both the method and the status to onOptionUpdated; every other
        // status passes just the method to onOptionConfirmed.
        if (status == SpaySdk.SPAY_READY) {
            listener.onOptionUpdated(method, status);
        } else {
            listener.onOptionConfirmed(method);
        }
    }
}
