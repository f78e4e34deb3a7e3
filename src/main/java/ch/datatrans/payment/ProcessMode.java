/*
 * PaymentMethod2.supports counts WEB_PROCESS as supported by every method.
 */
package ch.datatrans.payment;

/** Where a payment method's page runs: in the SDK's web view, or in an outside app or browser. */
enum ProcessMode {
    WEB_PROCESS,
    EXTERNAL_WEB_PROCESS
}
