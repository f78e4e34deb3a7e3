/*
 * Refreshes the registered geofences as WorkManager work. doWork calls
 * PoiSeenStore.refreshGeofences and blocks on a latch until its callback reports the outcome. The
 * result is success, retry for the first two failed runs, and failure after that.
 */
package com.pellefen.pellefen_sdk_android.location;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.Logger2;
import app.parse.ParseController;

import com.pellefen.pellefen_sdk_android.parse_utils.ParseDependentWorker;

import java.util.concurrent.CountDownLatch;

import poi.PoiSeenStore;

public class GeofenceRefreshWorker extends ParseDependentWorker {
		private static final String TAG4 = "GeofenceRefreshWorker";
public GeofenceRefreshWorker(Context appContext, WorkerParameters params) {
		super(appContext, params);
		}

@Override
public ListenableWorker.Result doWork() {
		super.doWork();
		// The listener sets the result through this array, and the array is read after the latch
		// opens.
		final ListenableWorker.Result[] result = {ListenableWorker.Result.success()};
		final CountDownLatch countDownLatch = new CountDownLatch(1);
		PoiSeenStore.getInstance().refreshGeofences(getApplicationContext(), new ParseController.ResultListener() {
@Override
public void onResult(boolean success, Exception e) {
		if (success) {
		result[0] = ListenableWorker.Result.success();
		} else {
		// With getRunAttemptCount counting from 0, failures on runs 0 and 1 retry and a failure on
		// run 2 ends the work.
		if (getRunAttemptCount() < 2) {
		result[0] = ListenableWorker.Result.retry();
		} else {
		Logger2.logDebugWithFlag(TAG4, true, "Work: " + getRunAttemptCount() + " attempts passed. Failed...");
		result[0] = ListenableWorker.Result.failure();
		}
		}
		countDownLatch.countDown();
		}
		});

		try {
		countDownLatch.await();
		} catch (InterruptedException error) {
		Logger2.logDebugWithFlag(TAG4, true, "Work: CountdownLatch interrupted");
		error.printStackTrace();
		}
		return result[0];
		}
}
