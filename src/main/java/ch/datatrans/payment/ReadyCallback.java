/*
 * Receives whether the user can pay, as reported by a readiness check.
 */
package ch.datatrans.payment;

public interface ReadyCallback {
    void onResult(boolean userIsReady);
}
