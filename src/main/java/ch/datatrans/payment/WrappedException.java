/*
 * Unchecked, so callers need no throws clause; the two-argument form keeps the underlying
 * exception as its cause.
 */
package ch.datatrans.payment;

/** A technical failure of the payment process (a request that could not be made or read). */
class WrappedException extends RuntimeException {

    WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

    WrappedException(String message) {
        super(message);
    }
}
