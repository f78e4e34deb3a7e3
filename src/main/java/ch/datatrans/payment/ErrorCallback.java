/*
 * Callback that receives a failure together with a related string value.
 */
package ch.datatrans.payment;

interface ErrorCallback {
    void onError(Exception exception, String data);
}
