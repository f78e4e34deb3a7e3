/*
 * Callback that receives a transaction id together with the card payment method resolved for it.
 */
package ch.datatrans.payment;

interface ResultCallback3 {

    void deliver(String transactionId, CardMethod method);
}
