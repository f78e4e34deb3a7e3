/*
 * A WorkManager WorkerFactory that builds the four SDK location workers. Each one gets the shared
 * NotificationEmitter as a third constructor argument. createWorker checks the requested class
 * name against each worker in turn and constructs the first match.
 */
package app.core;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import app.pellefen.NotificationEmitter;

import com.pellefen.pellefen_sdk_android.location.AlertWorker;
import com.pellefen.pellefen_sdk_android.location.GeofenceAreaProximityAlertWorker;
import com.pellefen.pellefen_sdk_android.location.HeadcountStatusUpdateWorker;
import com.pellefen.pellefen_sdk_android.location.POIProximityAlertWorker;

/**
 * The SDK's worker factory: the workers that post notifications get the app's notification emitter, the others are
 * left to WorkManager's default construction (null).
 */
public class PushCategoryArgs extends WorkerFactory {
    /**
     * Handed unchanged to every worker built here, so all four post through this same emitter
     * instance.
     */
    private final NotificationEmitter emitter;

    public PushCategoryArgs(NotificationEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        // Uses an exact match on Class.getName(), the fully qualified name WorkManager records for
        // a request. A subclass or any other worker class therefore falls through every branch.
        if (workerClassName.equals(AlertWorker.class.getName())) {
            return new AlertWorker(appContext, workerParameters, emitter);
        } else if (workerClassName.equals(GeofenceAreaProximityAlertWorker.class.getName())) {
            return new GeofenceAreaProximityAlertWorker(appContext, workerParameters, emitter);
        } else if (workerClassName.equals(POIProximityAlertWorker.class.getName())) {
            return new POIProximityAlertWorker(appContext, workerParameters, emitter);
        } else if (workerClassName.equals(HeadcountStatusUpdateWorker.class.getName())) {
            return new HeadcountStatusUpdateWorker(appContext, workerParameters, emitter);
        }
        // Workers not listed above must keep the standard (Context, WorkerParameters) constructor,
        // since the default path builds them by reflection.
        return null;
    }
}
