/*
 * Turns the wallet's readiness into one of two listener calls on the same method item:
 * onOptionUpdated with the value 1 when ready, onOptionConfirmed when not.
 */
package ch.datatrans.payment;

/** Keeps Google Pay among the methods when the wallet is ready to pay. */
class GooglePayReadyHandler implements ReadyCallback {
    final PaymentRouter router;
    final PaymentMethodItem method;
    final TransactionListener listener;

    GooglePayReadyHandler(PaymentRouter router, PaymentMethodItem method, TransactionListener listener) {
        this.router = router;
        this.method = method;
        this.listener = listener;
    }

    @Override
    public void onResult(boolean userIsReady) {
        if (userIsReady) {
            listener.onOptionUpdated(method, 1);
        } else {
            listener.onOptionConfirmed(method);
        }
    }
}
