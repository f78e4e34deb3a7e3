/*
 * Handles geofencing intents delivered to an IntentService, which runs onHandleIntent on its own
 * background thread and passes itself as the context. The steps match
 * GMSProximityAlertBroadcastReceiver: first check that ProximityAlertManager is registered, then
 * deal with errors, then dispatch enter or exit events per triggering geofence. POI alerts and
 * geofence-area alerts are enqueued through WorkScheduler.
 */
package com.pellefen.pellefen_sdk_android.location;

import android.app.IntentService;
import android.content.Intent;

import app.core.Logger2;
import app.core.WorkScheduler;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

import poi.PoiSeenStore;

public class GMSProximityAlertIntentService extends IntentService {
	private static final String TAG = GMSProximityAlertIntentService.class.getSimpleName();

	public GMSProximityAlertIntentService() {
		// The string passed to super names the service's worker thread.
		super("GMSProximityAlertIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Logger2.logDebugWithFlag(TAG, true, "onHandleIntent");

		PoiSeenStore poiSeenStore = PoiSeenStore.getInstance();
		// The service itself serves as the Context for the registration check and for restoring
		// alerts.
		if (!poiSeenStore.isRegistered(this, ProximityAlertManager.class)) {
			// Only handle intents that we registered
			return;
		}
		// Extract the geofence data from the incoming intent
		GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
		// An error event never reaches the transition check. Code 1000 re-registers alerts through
		// restoreProximityAlerts with false, and any other code is only logged.
		if (geofencingEvent.hasError()) {
			Logger2.logErrorWithFlag(TAG, true, "Got intent with error : " + geofencingEvent.getErrorCode() + " " + GeofenceStatusCodes.getStatusCodeString(geofencingEvent.getErrorCode()));
			// 1000: geofence not available, 1001: too many geofences
			if (geofencingEvent.getErrorCode() == 1000) {
				Logger2.logDebugWithFlag(TAG, true, "Geofence not available, trying to restore proximity alerts");
				poiSeenStore.restoreProximityAlerts(this,false);
			} else if (geofencingEvent.getErrorCode() == 1001) {
				Logger2.logWarnFull(TAG,true,true, "Time to implement too many geofence !");
			}
			return;
		}

		// Get the transition type (1: enter, 2: exit).
		int geofenceTransition = geofencingEvent.getGeofenceTransition();
		// Only enter and exit go on; any other transition value is logged and ignored.
		if (geofenceTransition != 1 && geofenceTransition != 2) {
			Logger2.logErrorWithFlag(TAG, true, "Invalid transition type : " + geofenceTransition);
			return;
		}

		boolean isEntering = geofenceTransition == 1;

		List<Geofence> geofences = geofencingEvent.getTriggeringGeofences();

		// Each triggering geofence is handled separately, all sharing the same direction and
		// triggering location.
		for (Geofence geofence : geofences) {
			ProximityAlert.ProximityAlertType alertType = ProximityAlertManager.typeFromRequestId(geofence.getRequestId());
			String alertId = ProximityAlertManager.stripPrefix(geofence.getRequestId());
			Logger2.logDebugWithFlag(TAG, true, "Received event : " + geofenceTransition + " for alert : " + alertType + " " + alertId + " at location " + geofencingEvent.getTriggeringLocation().getLatitude() + "," + geofencingEvent.getTriggeringLocation().getLongitude() + " accuracy : " + geofencingEvent.getTriggeringLocation().getAccuracy());

			// Only the GEOFENCE_AREA branch uses this event; the POI branch needs only the
			// direction and the alert id.
			final ProximityEvent proximityEvent = new ProximityEvent(isEntering ? ProximityEvent.ProximityEventType.ENTER : ProximityEvent.ProximityEventType.EXIT, geofencingEvent.getTriggeringLocation(), alertId);
			if (alertType != null) {
				switch (alertType) {
					case PELLEFEN_POI:
						WorkScheduler.getInstance().enqueuePoiProximityAlert(isEntering,alertId);
						break;
					case GEOFENCE_AREA:
						WorkScheduler.getInstance().enqueueGeofenceAlert(proximityEvent,isEntering,alertId);
						break;
					default:
						Logger2.logWarnWithFlag(TAG, true, "Unknown alert type : " + alertType);
						break;
				}
			} else {
				// No work is queued for a geofence whose request id gives no alert type.
				Logger2.logWarnWithFlag(TAG, true, "Null alert type");
			}
		}
	}
}
