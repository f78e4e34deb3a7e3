/*
 * A supplier whose call can throw PaymentException or IOException, usable as a lambda.
 */
package ch.datatrans.payment;

import java.io.IOException;

@FunctionalInterface
interface ThrowingSupplier<T> {
    T call() throws PaymentException, IOException;
}
