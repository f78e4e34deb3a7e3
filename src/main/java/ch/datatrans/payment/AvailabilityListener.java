/*
 * Turns the Samsung Pay status callback into one int for the callback: the status on success and
 * the negated error code on failure, so error code 2 arrives as -2.
 */
package ch.datatrans.payment;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.StatusListener;

/** Hands the Samsung Pay app's status on. */
class AvailabilityListener implements StatusListener {
    final SamsungPayLauncher launcher;
    final IntResultListener callback;

    AvailabilityListener(SamsungPayLauncher launcher, IntResultListener callback) {
        this.launcher = launcher;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int status, Bundle data) {
        callback.onResult(status);
    }

    @Override
    public void onFail(int errorCode, Bundle data) {
        // Negating keeps failures apart from success statuses as long as both codes are positive.
        callback.onResult(-errorCode);
    }
}
