/*
 * Extends ErrorCallback with a reference-only step and a final step that also carries the alias.
 */
package ch.datatrans.payment;

/** Told how the gateway settled a payment. */
interface PaymentCallback extends ErrorCallback {
    void onTokenReceived(String reference);

    void onFinished(String reference, String alias);
}
