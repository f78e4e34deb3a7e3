/*
 * WrappedException subtype that PaymentCallbackDispatcher's onError forwards without cleaning up
 * the web view.
 */
package ch.datatrans.payment;

final class WrappedException2 extends WrappedException {

    WrappedException2(String message, Throwable cause) {
        super(message, cause);
    }

    WrappedException2(String message) {
        super(message);
    }
}
