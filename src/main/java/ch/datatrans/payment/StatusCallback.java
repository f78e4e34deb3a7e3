/*
 * Two notifications, each keyed by transaction id: a status change and a cancelled session.
 */
package ch.datatrans.payment;

interface StatusCallback {
    void onStatusUpdated(String transactionId);

    void onSessionCancelled(String transactionId);
}
