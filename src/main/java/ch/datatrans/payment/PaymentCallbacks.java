/*
 * Combines four callback interfaces so one implementer receives them all.
 */
package ch.datatrans.payment;

interface PaymentCallbacks extends ResultCallback2,
        ErrorCallback, StatusCallback, ResultCallback {
}
