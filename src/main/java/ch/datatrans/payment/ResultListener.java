/*
 * Single-method callback that is handed a PaymentController through onResult.
 */
package ch.datatrans.payment;

interface ResultListener {

    void onResult(PaymentController resultController);
}
