/*
 * Adds delivery of the transaction id and the card it paid with to the inherited error and status
 * callbacks.
 */
package ch.datatrans.payment;

/** Told how a payment with a saved card ended. */
interface ProgressListener extends ErrorCallback, StatusCallback {
    void deliverCardPayment(String transactionId, CardPaymentMethod card);
}
