/*
 * Handles an alert push inside WorkManager. doWork reads the raw push JSON and an action string
 * from the input data and parses the JSON into an AlertPayload. Only for the ALERT action does it
 * show a notification through the injected NotificationEmitter. For every parseable payload it
 * then records a delivery, opened or dismissed time for the notification through ParseController.
 * The worker thread blocks on a latch until ParseController's callback sets the result, so the
 * asynchronous update decides between success, retry and failure.
 */
package com.pellefen.pellefen_sdk_android.location;

import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.Logger2;
import app.pellefen.NotificationEmitter;
import app.parse.AlertPayload;
import app.parse.ParseController;

import com.pellefen.pellefen_sdk_android.parse_utils.ParseDependentWorker;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class AlertWorker extends ParseDependentWorker {

	private static final String TAG2 = "AlertWorker";
private NotificationEmitter alertHandler;

	public AlertWorker(Context context, WorkerParameters params, NotificationEmitter alertHandler) {
		super(context, params);
		this.alertHandler = alertHandler;
	}


	/**
	 * Reports success to the listener when the payload can't be parsed or has no notificationId.
	 * doWork maps that to success, so data that can't change is never retried.
	 */
	private void handleAlertAction(String pushData, String action, final ParseController.ResultListener resultListener) {
		AlertPayload alertData = parseAlertData(pushData);
		if (alertData == null) {
			Logger2.logErrorFull(TAG2, true, true, "HandleActionAlertAction unknown Push alert data : "+pushData+" action : "+action);
			resultListener.onResult(true,null);
			return;
		}

		String notificationId = alertData.getNotificationId();
		if (notificationId == null || notificationId.isEmpty()) {
			Logger2.logErrorFull(TAG2, true, true, "Got no notificationId while handling alert action, cannot send NotificationDelivery ! pushdata : "+pushData+" action : "+action);
			resultListener.onResult(true,null);
			return;
		}

		// An ALERT action sets only deliveredAt, ALERT_OPENED only openedAt and ALERT_DISMISSED
		// only dismissedAt. Any other action sends all three as null.
		final Date deliveredAt = "com.pellefen.pellefen_sdk_android.parse_utils.action.ALERT".equals(action) ? new Date() : null;
		final Date openedAt = "com.pellefen.pellefen_sdk_android.parse_utils.action.ALERT_OPENED".equals(action) ? new Date() : null;
		final Date dismissedAt = "com.pellefen.pellefen_sdk_android.parse_utils.action.ALERT_DISMISSED".equals(action) ? new Date() : null;
		ParseController.getInstance().updateNotificationDelivery(notificationId, deliveredAt, openedAt, dismissedAt, resultListener);
	}

	/**
	 * Returns null only when the string is not a JSON object. Missing fields fall back to
	 * optString's empty string and optInt's 0, so a payload without notificationId still parses
	 * and is rejected later in handleAlertAction.
	 */
	private static AlertPayload parseAlertData(String alertData) {
		JSONObject object;
		try {
			object = new JSONObject(alertData);
		} catch (JSONException e) {
			Logger2.logErrorWithFlagAndException(TAG2, true, "Unexpected JSONException when parsing push data: ", e);
			return null;
		}

		String notificationId = object.optString("notificationId");
		String title = object.optString("title");
		String alert = object.optString("alert");
		int type = object.optInt("type");
		JSONObject jsonObject = object.optJSONObject("additionalData");
		Map<String, Object> additionalData = null;
		if (jsonObject != null && jsonObject != JSONObject.NULL) {
			additionalData = new HashMap<String, Object>();
			// Copies each top-level key of additionalData with its value as returned by opt.
			// Nested objects stay JSON values and are not turned into maps.
			Iterator<String> iter = jsonObject.keys();
			while (iter.hasNext()) {
				String key = iter.next();
				additionalData.put(key, jsonObject.opt(key));
			}
		}
		return new AlertPayload(alertData, notificationId, title, alert, type, additionalData);
	}

	@Override
	public ListenableWorker.Result doWork() {
		super.doWork();
		Data inputData = getInputData();
		final String pushData = inputData.getString("com.pellefen.pellefen_sdk_android.location.headcount_worker.PARAM_IS_ENTERING");
		final String action = inputData.getString("com.pellefen.pellefen_sdk_android.parse_utils.action.ACTION");

		// An unparseable payload ends the work with success, so it is neither shown nor retried.
		AlertPayload alertData = parseAlertData(pushData);
		if (alertData == null) {
			Logger2.logErrorFull(TAG2, true, true, "HandleActionAlertAction unknown Push alert data : "+pushData);
			return ListenableWorker.Result.success();
		}

		if ("com.pellefen.pellefen_sdk_android.parse_utils.action.ALERT".equals(action))
		{
			alertHandler.emitAlertNotification(alertData);
		}

		// The one-element array lets the anonymous listener set the value that doWork returns once
		// the latch opens. It starts as success.
		final ListenableWorker.Result[] result = {ListenableWorker.Result.success()};
		final CountDownLatch countDownLatch = new CountDownLatch(1);
		handleAlertAction(pushData, action, new ParseController.ResultListener() {
			@Override
			public void onResult(boolean success, Exception e) {
				if (success) {
					result[0] = ListenableWorker.Result.success();
				} else {
					// getRunAttemptCount starts at 0. A failed update gives retry on runs 0 and 1,
					// and failure from run 2 on.
					if (getRunAttemptCount() < 2) {
						result[0] = ListenableWorker.Result.retry();
					} else {
						Logger2.logDebugWithFlag(TAG2, true, "Work: " + getRunAttemptCount() + " attempts passed. Failed...");
						result[0] = ListenableWorker.Result.failure();
					}
				}
				countDownLatch.countDown();
			}
		});

		try {
			// Waits until the listener has counted down once. If the wait is interrupted, the
			// result is whatever the listener has set so far, initially success.
			countDownLatch.await();
		} catch (InterruptedException error) {
			Logger2.logDebug(TAG2, "Work: CountdownLatch interrupted");
			error.printStackTrace();
		}

		return result[0];

	}

}
