/*
 * Joins ClientCallback and PaymentErrorListener into one listener type with no added methods.
 */
package ch.datatrans.payment;

interface PaymentFlowListener extends ClientCallback, PaymentErrorListener {
}
