/*
 * A WorkManager worker that fetches one location for a tracking action, hands it to
 * TrackingManager and returns it as output data. The worker thread starts a HandlerThread, then
 * builds and starts a LocationTracker there, so the tracker's handler and update delivery share
 * that looper. It then blocks on a latch until the tracker calls onLocation or onError. After the
 * looper thread quits, non-one-time actions whose state is still STARTED are rescheduled through
 * WorkScheduler with the action's minTime. Both returns are success; only a fix adds latitude,
 * longitude and accuracy.
 */
package com.pellefen.pellefen_sdk_android.location.tracking.worker;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.Logger2;
import app.core.WorkScheduler;
import app.tracking.TrackingManager;
import app.tracking.TrackingState;
import app.tracking2.TrackingAction;

import com.pellefen.pellefen_sdk_android.parse_utils.ParseDependentWorker;

import java.util.Date;
import java.util.concurrent.CountDownLatch;

public class LocationWorker extends ParseDependentWorker {
    private static final String TAG = LocationWorker.class.getSimpleName();

    public static final String PARAM_LOCATION_ACTION = "com.pellefen.pellefen_sdk_android.location.tracking.worker.LocationWorker.PARAM_LOCATION_ACTION";
    /**
     * Passed as forceUpdate to TrackingManager.processLocation; false when absent.
     */
    public static final String PARAM_FORCE_LOCATION_UPDATE = "com.pellefen.pellefen_sdk_android.location.tracking.worker.LocationWorker.PARAM_FORCE_LOCATION_UPDATE";

    /**
     * Output keys, written only when a fix was obtained; accuracy is Location's float value
     * widened to double.
     */
    public static final String RESULT_LATITUDE = "com.pellefen.pellefen_sdk_android.location.tracking.worker.LocationWorker.RESULT_LATITUDE";
    public static final String RESULT_LONGITUDE = "com.pellefen.pellefen_sdk_android.location.tracking.worker.LocationWorker.RESULT_LONGITUDE";
    public static final String RESULT_ACCURACY = "com.pellefen.pellefen_sdk_android.location.tracking.worker.LocationWorker.RESULT_ACCURACY";

    @Override
    public ListenableWorker.Result doWork() {
        Logger2.logDebug(TAG, this + " Starting work : " + new Date());
        // Runs the parent's doWork and ignores its return value.
        super.doWork();
        Data data = getInputData();
        String actionValue = data.getString(PARAM_LOCATION_ACTION);
        TrackingAction action = TrackingAction.fromString(actionValue);
        // A null action is only logged; work goes on, and LocationTracker then uses high accuracy.
        if (action == null) {
            Logger2.logError(TAG, "Work: location action is null");
        }
        Boolean forceUpdate = data.getBoolean(PARAM_FORCE_LOCATION_UPDATE, false);

        // A one-element array lets the callback on the looper thread hand the fix back to this
        // thread.
        final Location[] locationResult = {null};
        HandlerThread handlerThread = new HandlerThread("LocationTrackerThread");
        handlerThread.start();

        Looper looper = handlerThread.getLooper();
        // Counted down once by either callback. await has no timeout of its own; it is ended by
        // LocationTracker's 30-second fallback or its permission error.
        CountDownLatch latch = new CountDownLatch(1);
        new Handler(looper).post(new Runnable() {
            @Override
            public void run() {
                LocationTracker locationTracker = new LocationTracker(getApplicationContext(), action, new LocationTracker.TrackerCallback() {

                    @Override
                    public void onLocation(Location location) {
                        Logger2.logDebugWithFlag(TAG, true, "Work: New location for action: " + action);
                        locationResult[0] = location;
                        TrackingManager.getInstance().processLocation(location, forceUpdate);
                        latch.countDown();
                    }

                    @Override
                    public void onError() {
                        Logger2.logErrorWithFlag(TAG, true, "Work: Error getting location for action: " + action);
                        latch.countDown();
                    }
                });
                locationTracker.start();
            }
        });

        try {
            // If interrupted, the worker logs and carries on, returning success without data
            // unless a fix had already been stored.
            latch.await();
        } catch (InterruptedException e) {
            Logger2.logDebug(TAG, "Work: CountdownLatch interrupted");
            e.printStackTrace();
        }
        // Stops the looper thread created for this run.
        handlerThread.quit();
        Logger2.logDebugWithFlag(TAG, true, "Work: Work finished for action: " + action);

        // Only repeating actions schedule their next run, and only while TrackingManager still
        // reports STARTED for them, passing action.minTime.
        if (action != TrackingAction.ONE_TIME_UPDATE) {
            if (TrackingManager.getInstance().getState(action) == TrackingState.STARTED) {
                WorkScheduler.getInstance().startLocationTrackingDefault(getApplicationContext(), action, action.minTime);
            }
        }
        if (locationResult[0] != null) {
            Data.Builder build =new Data.Builder()
                    .putDouble(RESULT_LATITUDE, locationResult[0].getLatitude())
                    .putDouble(RESULT_LONGITUDE, locationResult[0].getLongitude())
                    .putDouble(RESULT_ACCURACY, locationResult[0].getAccuracy());

            return Result.success(build.build());
        }
        return Result.success();
    }

    public LocationWorker(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }
}
