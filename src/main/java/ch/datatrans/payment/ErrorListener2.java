/*
 * Callback for reporting a single exception, with no accompanying message.
 */
package ch.datatrans.payment;

interface ErrorListener2 {

    void onException(final Exception error);
}
