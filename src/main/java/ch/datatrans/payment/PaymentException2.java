/*
 * Unchecked exception carrying a message and, optionally, an underlying cause.
 */
package ch.datatrans.payment;

final class PaymentException2 extends RuntimeException {

    PaymentException2(String message, Throwable cause) {
        super(message, cause);
    }

    PaymentException2(String message) {
        super(message);
    }
}
