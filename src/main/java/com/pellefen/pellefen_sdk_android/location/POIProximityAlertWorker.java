/*
 * Runs one background job per proximity transition. doWork reads the entering flag and the POI
 * object id from its input data. For an entry with an id, it fetches the POI through
 * PoiFetchCallback, and then its config through ConfigFetchCallback when the POI has none.
 * onPoiEntered checks the validity window and the seen store, records a notification and emits the
 * public one. Every path ends in the one shared ResultListener. doWork blocks on a latch until
 * that listener fires, then returns the Result it stored.
 */
package com.pellefen.pellefen_sdk_android.location;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.Logger2;
import app.parse.ParseController;
import app.pellefen.NotificationEmitter;

import com.parse.ParseException;
import com.parse.SaveCallback;
import com.pellefen.pellefen_sdk_android.parse_models.Notification;
import com.pellefen.pellefen_sdk_android.parse_models.POIConfig;
import com.pellefen.pellefen_sdk_android.parse_models.PellefenPOI;
import com.pellefen.pellefen_sdk_android.parse_utils.ParseDependentWorker;
import com.pellefen.pellefen_tcs_module_android.R;

import java.util.Date;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

import poi.PoiSeenStore;

public class POIProximityAlertWorker extends ParseDependentWorker {

    static final String logTag = "POIProximityAlertWorker";


    private NotificationEmitter notifier;


    public POIProximityAlertWorker(Context context, WorkerParameters params, NotificationEmitter notifier) {
        super(context, params);
        this.notifier = notifier;
    }

    /**
     * Called by the fetch callbacks once both POI and config are known. Each of the three branches
     * calls resultListener.onResult exactly once: the first through the save callback in
     * sendEnterNotification, the other two directly. The POI is marked seen before the
     * notification is recorded.
     */
    final void onPoiEntered(Date date, PellefenPOI poi, POIConfig config, ParseController.ResultListener resultListener){
        if (poi.isWithinDuration(config, date)) {
            //Get the already seen poi ...
            if (!PoiSeenStore.getInstance().isAlreadySeen(getApplicationContext(), date, poi, config)) {
                PoiSeenStore.getInstance().markSeen(getApplicationContext(), date, poi);
                sendEnterNotification(poi, config, resultListener);
                //now we emit our public notification
                this.notifier.emitPellefenPOINotification(poi, config);
            } else {
                //Already notified
                resultListener.onResult(true, null);
                Logger2.logDebugWithFlag(logTag, true, "Entered the area of PellefenPOI " + poi.getObjectId() + " but has already seen it !");
            }
        } else {
            // A POI outside its duration window counts as success, so the job is not retried.
            resultListener.onResult(true, null);
            Logger2.logDebugWithFlag(logTag, true, "Entered the area of PellefenPOI " + poi.getObjectId() + " but it isn't valid anymore :'( ! (config :" + poi.getConfig() + ")");
        }
    }

    /**
     * The title comes from a string resource formatted with the config title. The extra data
     * carries the POI object id under "add_objectId". If building the JSON fails, the notification
     * is still recorded, with null extra data. The listener's success follows the save outcome.
     */
    private void sendEnterNotification(PellefenPOI poi, POIConfig config, final ParseController.ResultListener resultListener) {

        String notificationTitle = getApplicationContext().getString(R.string.poi_detection_enter_message, config.getTitle());
        JSONObject extraData = null;

            try {
                extraData = new JSONObject();
                extraData.put("add_objectId", poi.getObjectId());
            } catch (JSONException e) {
                extraData = null;
            }
            ParseController.getInstance().recordNotification(Notification.NotificationType.PellefenPOI, notificationTitle,
                    new Date(), extraData, new SaveCallback() {
                        @Override
                        public void done(ParseException e) {
                            resultListener.onResult( e == null, e );
                        }
                    });

    }


    @Override
    public ListenableWorker.Result doWork() {
        super.doWork();

        androidx.work.Data inputData = getInputData();
        // A missing flag defaults to true, so the input is treated as an entry.
        boolean entering = inputData.getBoolean("com.pellefen.pellefen_sdk_android.location.poi_proximity_alert_worker.PARAM_IS_ENTERING", true);
        String poiObjectId = inputData.getString("com.pellefen.pellefen_sdk_android.location.poi_proximity_alert_worker.PARAM_POI_OBJECT_ID");

        // A one-element array lets the anonymous listener assign the result. It starts as success,
        // which is what doWork returns if the latch wait is interrupted before the listener runs.
        final ListenableWorker.Result[] results = new ListenableWorker.Result[] {ListenableWorker.Result.success()};
        // A count of one means the first onResult call releases the await below.
        final CountDownLatch latch = new CountDownLatch(1);
        final ParseController.ResultListener resultListener = new ParseController.ResultListener() {
            @Override
            public void onResult(boolean success, Exception e) {
                if (success){
                    results[0] = ListenableWorker.Result.success();
                } else {
                    // With attempt counts 0 and 1 a failure asks for a retry. On the third run,
                    // count 2, it becomes a final failure.
                    if (getRunAttemptCount() < 2) {
                        results[0] = ListenableWorker.Result.retry();
                    } else {
                        Logger2.logDebugWithFlag(logTag, true, "Work: " + getRunAttemptCount() + " attempts passed. Failed...");
                        results[0] = ListenableWorker.Result.failure();
                    }
                }
                latch.countDown();
            }
        };

        // Exit events, and entries with a null or empty id, skip the fetch and succeed at once.
        if (entering && poiObjectId != null  && !poiObjectId.isEmpty()) {

            // Taken once and passed down the callback chain, so the duration check and the
            // seen-store calls use the same instant.
            final Date date = new Date(); //current time

            ParseController.getInstance().getMonitoredPoi(poiObjectId, new PoiFetchCallback(this, date, resultListener, poiObjectId));

        } else {
            Logger2.logDebugWithFlag(logTag, true, "Exited the area of PellefenPOI " + poiObjectId + " !");
            resultListener.onResult(true, null);
        }

       //must wait for the result
        try {
            latch.await();
        } catch (InterruptedException ie) {
            Logger2.logDebugWithFlag(logTag, true, "Work: CountdownLatch interrupted");
            ie.printStackTrace();
        }

        return results[0];
    }



}
