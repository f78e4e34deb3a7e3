/*
 * Callbacks for a payment method item being confirmed or updated with a status.
 */
package ch.datatrans.payment;

interface TransactionListener {
    void onOptionConfirmed(PaymentMethodItem method);
    void onOptionUpdated(PaymentMethodItem method, int confirmationStatus);
}
