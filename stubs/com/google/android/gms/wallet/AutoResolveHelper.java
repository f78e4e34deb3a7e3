/*
 * Stand-in for Google Pay's AutoResolveHelper (play-services-wallet, not served): opens the wallet
 * app's payment sheet for a result, and reads the status of a failed sheet from its result intent.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    public static final String EXTRA_STATUS_CODE = "com.google.android.gms.wallet.EXTRA_STATUS_CODE";

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        // This reads the task's result at once; the library's helper waits for the task to finish
        // and reports a failed task through RESULT_ERROR.
        activity.startActivityForResult(task.getResult().sheet, requestCode);
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null || !data.hasExtra(EXTRA_STATUS_CODE) ? null : new Status(data.getIntExtra(EXTRA_STATUS_CODE, 8));
    }
}
