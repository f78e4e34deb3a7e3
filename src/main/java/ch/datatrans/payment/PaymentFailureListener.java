/*
 * Adds a failure callback with exception and message to two inherited listener types.
 */
package ch.datatrans.payment;

interface PaymentFailureListener extends
        BaseListener, ResultCallback3 {

    void onFailure(final Exception error, final String message);
}
