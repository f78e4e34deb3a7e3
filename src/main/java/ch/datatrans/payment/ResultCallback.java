/*
 * Receives a result string together with the card method it belongs to.
 */
package ch.datatrans.payment;

interface ResultCallback {
    void deliver(String result, CardMethod method);
}
