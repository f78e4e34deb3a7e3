/*
 * Adds a callback that reports a changed status by its transaction id.
 */
package ch.datatrans.payment;

interface BaseListener extends ErrorCallback {
    void onStatusUpdated(String transactionId);
}
