/*
 * Receives a payment's outcome: completion, a processed result, or an error with message.
 */
package ch.datatrans.payment;

interface PaymentErrorListener {

    void onComplete();

    void onResponse(ProcessResult s);

    void onError(final Exception error, final String message);
}
