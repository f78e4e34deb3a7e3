/*
 * CompletionTask sets IN_COMPLETION just before it notifies and dispatches the result.
 */
package ch.datatrans.payment;

/** The states of a payment process, as its listeners see them. */
public enum PaymentState {
    NOT_STARTED,
    STARTED,
    BEFORE_COMPLETION,
    IN_COMPLETION,
    COMPLETED,
    CANCELED,
    ERROR
}
