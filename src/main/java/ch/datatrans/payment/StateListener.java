/*
 * Notified when an operation starts and when it finishes.
 */
package ch.datatrans.payment;

interface StateListener {

    void onStart();

    void onFinish();
}
