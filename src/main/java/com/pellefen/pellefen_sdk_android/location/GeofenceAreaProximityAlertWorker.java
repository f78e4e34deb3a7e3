/*
 * Runs one geofence-area enter or exit as WorkManager work. doWork reads the direction, area id
 * and event time from the input data and blocks on a latch while sendGeofenceAreaAlert looks up
 * the area through ParseController. If the area exists and is set to react to this transition, a
 * message is picked and then recorded, shown through the NotificationEmitter and reported to the
 * server as a geofence event. The callback's success flag decides whether the work succeeds,
 * retries or fails.
 */
package com.pellefen.pellefen_sdk_android.location;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.CommonUtils;
import app.core.Logger2;
import app.pellefen.NotificationEmitter;
import app.parse.ParseController;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.pellefen.pellefen_sdk_android.parse_models.GeofenceArea;
import com.pellefen.pellefen_sdk_android.parse_models.Notification;
import com.pellefen.pellefen_sdk_android.parse_utils.ParseDependentWorker;
import com.pellefen.pellefen_tcs_module_android.R;

import java.util.Date;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class GeofenceAreaProximityAlertWorker extends ParseDependentWorker {

	private static final String TAG3 = "GeofenceAreaProximityAlertWorker";

	private NotificationEmitter alertHandler;


	public GeofenceAreaProximityAlertWorker(Context appContext, WorkerParameters params, NotificationEmitter alertHandler) {
		super(appContext, params);
		this.alertHandler = alertHandler;
	}

	/**
	 * Each path calls resultListener exactly once, and only a ParseException during lookup reports
	 * failure.
	 */
	private void sendGeofenceAreaAlert(final boolean isEntering, final String alertId, long eventDate, final ParseController.ResultListener resultListener) {
		final GeofenceArea.GeofenceTransition transition = isEntering ? GeofenceArea.GeofenceTransition.ENTER : GeofenceArea.GeofenceTransition.EXIT;

		ParseController.getInstance().getProximityGeofenceArea(alertId, new GetCallback<GeofenceArea>() {
			@Override
			public void done(final GeofenceArea geofenceArea, ParseException e) {
				if (e == null && geofenceArea != null) {
					String log = "" + (isEntering ? " entered " : " exited ") + "the area objectId : " + alertId;

					// An area that isn't set to react to this transition still counts as success,
					// so it isn't retried.
					if (geofenceArea.isTriggeredBy(transition)) {
						log += " and sent notification !";

						String message;
						// The key combines in or out with the language code. If getIso3Language
						// returns eng, an exit looks up message_out_eng.
						String key = "message_" + (transition == GeofenceArea.GeofenceTransition.ENTER ? "in" : "out") + "_" + CommonUtils.getIso3Language(getApplicationContext().getString(R.string.currentLanguage));
						// When the area has no text for that key, the localized enter or exit
						// template is filled in with the area's name instead.
						if (geofenceArea.getString(key) != null) {
							message = geofenceArea.getString(key);
						} else {
							if (transition == GeofenceArea.GeofenceTransition.ENTER) {
								message = String.format(getApplicationContext().getString(R.string.geofence_enter), geofenceArea.getName());
							} else {
								message = String.format(getApplicationContext().getString(R.string.geofence_exit), geofenceArea.getName());
							}
						}

						JSONObject additionalData = new JSONObject();
						// If building the extra data fails, additionalData becomes null and the
						// notification is still recorded and shown.
						try {
							additionalData.put("add_objectId", geofenceArea.getObjectId());
							additionalData.put("add_isEnter", transition == GeofenceArea.GeofenceTransition.ENTER);
						} catch (JSONException e1) {
							additionalData = null;
						}

						// The listener is called only after the record, emit and event calls have
						// returned.
						ParseController.getInstance().recordNotification(Notification.NotificationType.GeofenceArea, message, new Date(), additionalData, null);
						alertHandler.emitGeofenceAreaNotification(geofenceArea, transition, message);
						ParseController.getInstance().sendGeofenceEvent(alertId, transition, eventDate);
						resultListener.onResult(true, null);
					} else {
						log += " but didn't sent notification, event is disabled";
						resultListener.onResult(true, null);
					}
					Logger2.logDebugWithFlag(TAG3, true, log);

				} else {
					Logger2.logWarnWithFlag(TAG3, true, "" + (isEntering ? " entered " : " exited ") + "the geofence area " + alertId + " but cannot find it anymore !");
					if (e != null) {
						e.printStackTrace();
					}
					// An area that is gone without an error reports success, so the work ends
					// instead of retrying. Only a ParseException reports failure.
					resultListener.onResult(e == null, e);
				}

			}
		});
	}

	@Override
	public ListenableWorker.Result doWork() {
		super.doWork();

		Data inputData = getInputData();
		// If the inputs are missing, the direction defaults to entering and the event time to the
		// moment the work runs, not the moment of the geofence event.
		final boolean isEntering = inputData.getBoolean("com.pellefen.pellefen_sdk_android.location.geofence_area_proximity_alert_worker.PARAM_IS_ENTERING", true);
		final String alertId = inputData.getString("com.pellefen.pellefen_sdk_android.location.geofence_area_proximity_alert_worker.PARAM_ALERT_ID");
		final long date = inputData.getLong("com.pellefen.pellefen_sdk_android.location.geofence_area_proximity_alert_worker.PARAM_EVENT_DATE", new Date().getTime());

		final CountDownLatch countDownLatch = new CountDownLatch(1);
		final ListenableWorker.Result[] result = {ListenableWorker.Result.success()};
		sendGeofenceAreaAlert(isEntering, alertId, date, new ParseController.ResultListener() {
			@Override
			public void onResult(boolean success, Exception e) {
				if (success) {
					result[0] = ListenableWorker.Result.success();
				} else {
					// e is never null here, because sendGeofenceAreaAlert reports failure only
					// with the ParseException that caused it.
					e.printStackTrace();
					// With run counts starting at 0, runs 0 and 1 retry and run 2 onward fails.
					if (getRunAttemptCount() < 2) {
						result[0] = ListenableWorker.Result.retry();
					} else {
						Logger2.logDebugWithFlag(TAG3, true, "Work: " + getRunAttemptCount() + " attempts passed. Failed...");
						result[0] = ListenableWorker.Result.failure();
					}
				}
				countDownLatch.countDown();
			}
		});

		try {
			// Blocks the worker thread until the lookup callback has counted down. After an
			// interrupt, the result is whatever has been set so far, initially success.
			countDownLatch.await();
		} catch (InterruptedException error) {
			Logger2.logDebugWithFlag(TAG3, true, "Work: CountdownLatch interrupted");
			error.printStackTrace();
		}
		return result[0];
	}
}
