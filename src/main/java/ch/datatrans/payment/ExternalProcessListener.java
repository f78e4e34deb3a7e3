/*
 * Three outcomes: canceled, a result, or an error together with its transaction id.
 */
package ch.datatrans.payment;

/** Told how a payment page opened outside the app (browser or wallet app) ended. */
interface ExternalProcessListener {
    void onCancel();

    void onResult(ProcessResult result);

    void onFailure(Exception error, String transactionId);
}
