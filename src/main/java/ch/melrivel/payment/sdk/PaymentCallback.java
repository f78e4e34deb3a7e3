/*
 * Callback that PaymentFragment's finish step calls with the outcome ResultCode.
 */
package ch.melrivel.payment.sdk;

public interface PaymentCallback {
    public void onResult(ResultCode result);
}
