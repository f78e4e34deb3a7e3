/*
 * Combines the payment error and client callbacks and adds the choice of another method.
 */
package ch.datatrans.payment;

/** Told what the payment page led to: a result, an outside page to open, or another method chosen. */
interface ErrorListener extends PaymentErrorListener, ClientCallback {
    void onPaymentTypeSelected(PaymentMethod2 type);
}
