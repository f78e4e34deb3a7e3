/*
 * Callback that receives a single int result, as the Samsung Pay launcher's checks use it.
 */
package ch.datatrans.payment;

public interface IntResultListener {
    void onResult(int result);
}
