/*
 * Base WorkManager worker that blocks its background thread until ParseController reports that
 * initialization is done, by awaiting its initLatch. Subclasses call super.doWork() first and then
 * run their Parse work. It returns failure if interrupted while waiting and success otherwise.
 */
package com.pellefen.pellefen_sdk_android.parse_utils;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.core.Logger2;
import app.parse.ParseController;

import java.util.Date;

public class ParseDependentWorker extends Worker {

    private static final String TAG = ParseDependentWorker.class.getSimpleName();

    @Override
    public Result doWork() {
        // Block until ParseController has finished its initialization
        if (!ParseController.getInstance().getInitialized()) {
            Log.d(TAG, this + "ParseController not inited, waiting ! : " + new Date());
            try {
                // await() has no timeout here. The worker thread stays blocked until the latch
                // counts down to zero or the thread is interrupted.
                ParseController.getInstance().initLatch.await();
            } catch (InterruptedException e) {
                Log.e(TAG, "Error while waiting on ParseController initialization");
                e.printStackTrace();
                return Result.failure();
            }
            Logger2.logDebug(TAG, this + "ParseController finished waiting ! : " + new Date());
        }
        Logger2.logDebug(TAG, this + "ParseController OK ! : " + new Date());
        return Result.success();
    }

    public ParseDependentWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }
}
