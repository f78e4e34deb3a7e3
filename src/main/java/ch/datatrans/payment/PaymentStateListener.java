/*
 * Receives each change of the payment process state.
 */
package ch.datatrans.payment;

public interface PaymentStateListener {

    void paymentProcessStateChanged(PaymentProcess processState);
}
