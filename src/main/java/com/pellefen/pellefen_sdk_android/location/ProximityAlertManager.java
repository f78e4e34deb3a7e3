/*
 * Registers and removes ProximityAlerts with the Play services geofencing client. Each alert
 * becomes a Geofence whose request id is a four-character type prefix followed by the alert id.
 * The static typeFromRequestId and stripPrefix reverse that mapping for ids that come back in
 * transition events. All additions share one lazily created PendingIntent aimed at
 * GMSProximityAlertBroadcastReceiver. Outcomes are only logged: asynchronous failures go to the
 * task listeners, and a missing location permission surfaces as a caught SecurityException.
 */
package com.pellefen.pellefen_sdk_android.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.GeofencingRequest;

import app.core.Logger2;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;

import java.util.ArrayList;
import java.util.List;

import proximity.ProximityAlertListener;

public class ProximityAlertManager implements ProximityAlertListener {

    private GeofencingClient geofencingClient;

    private static final String logTag = "a";

    /**
     * Created on the first addAlerts call and then reused by every later add on this manager.
     */
    private PendingIntent pendingIntent;


    public ProximityAlertManager(GeofencingClient geofencingClient) {
        this.geofencingClient = geofencingClient;
    }

    // PUBLIC BEHAVIOUR

    @Override
    public void removeAlerts(Context context, List<ProximityAlert> proximityAlertList) {
        // The list must not be null. An empty list only logs.
        if (proximityAlertList.size() > 0) {
            List<String> requestIds = new ArrayList<>();

            for (ProximityAlert arg : proximityAlertList) {
                Logger2.logDebugWithFlag(logTag, true, "Removing proximity alert : id=" + arg.getAlertId() + " Lat=" + arg.getLatitude2() + " Lng=" + arg.getLongitude2() +  " radius=" + arg.getRadius());
                // Removal matches on the same prefixed id built when adding, so an alert is
                // removed only if both its type and its id match what was registered.
                requestIds.add(requestIdFor(arg));
            }

            // The permission check can throw synchronously here, before any listener is attached.
            try {
                geofencingClient.removeGeofences(requestIds)
                        .addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                Logger2.logDebugWithFlag(logTag, true, "Successfully removed proximity alerts !");

                            }
                        })
                        .addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                Logger2.logErrorWithFlagAndException(logTag, true, "Failed to remove proximity alerts : ", e);
                            }
                        });
            } catch (SecurityException se){
                Logger2.logWarnWithFlagAndException(logTag, true, "Failed to remove proximity alert, no permission", se);
            }

        } else {
            Logger2.logDebugWithFlag(logTag, true, "No proximity alerts to remove.");
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void addAlerts(Context context, List<ProximityAlert> proximityAlertList, boolean callIntentResultListenerOnEnter) {

        Logger2.logDebugWithFlag(logTag, true, "Adding proximity alert, with notif on add=" + callIntentResultListenerOnEnter + " from " + Logger2.currentStackTrace());

        if (proximityAlertList.size() > 0) {
            List<Geofence> geofences = new ArrayList<>();
            for (ProximityAlert p : proximityAlertList) {
                Logger2.logDebugWithFlag(logTag, true, "Adding proximity alert : id=" + p.getAlertId() + " Lat=" + p.getLatitude2() + " Lng=" + p.getLongitude2() +  " radius=" + p.getRadius());
                // only alerts with a positive radius are registered
                if (p.getRadius() > 0){
                    geofences.add(toGeofence(p));
                }
            }
            // If every alert has a radius of zero or less, no request is sent at all. For example,
            // two alerts with radius 0 both end up here.
            if (geofences.isEmpty()) {
                Logger2.logDebugWithFlag(logTag, true,"No proximity alerts with a positive radius to add.");
                return;
            }

            GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
            if (callIntentResultListenerOnEnter) {
                // Set POINTERS that are ALREADY inside the geofences to trigger an ENTER event as soon as they're registered
                builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER);
            } else {
                builder.setInitialTrigger(0);
            }
            builder.addGeofences(geofences);
            GeofencingRequest request = builder.build();
            // A successful add replaces any earlier geofence with the same request id. Failures
            // are logged and not retried.
            try {
                geofencingClient.addGeofences(request, getPendingIntent(context))
                        .addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                Logger2.logDebugWithFlag(logTag, true, "Successfully added proximity alerts !");
                            }
                        })
                        .addOnFailureListener(new com.google.android.gms.tasks.OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                Logger2.logErrorWithFlagAndException(logTag, true,"Failed to add proximity alerts : ", e);
                            }
                        });
            } catch (SecurityException se){
                Logger2.logWarnWithFlagAndException(logTag, true,"Failed to add proximity alert, no permission", se);
            }
        } else {
            Logger2.logDebugWithFlag(logTag, true,"No proximity alerts to add.");
        }
    }

    @Override
    public boolean isAvailable() {
        // Always reports availability, whatever the permission or device state.
        return true;
    }


    // REQUEST ID HANDLING
    private final static String PROXIMITY_ALERT_POI_REQUEST_ID_PREFIX = "SEC_";
    private final static String PROXIMITY_ALERT_GEOFENCE_REQUEST_ID_PREFIX = "GEO_";

    /**
     * Returns null for an id with neither prefix, so callers must handle null. For example,
     * "GEO_abc" gives GEOFENCE_AREA and "XYZ_abc" gives null.
     */
    public static ProximityAlert.ProximityAlertType typeFromRequestId(String requestId) {
        if (requestId.startsWith(PROXIMITY_ALERT_POI_REQUEST_ID_PREFIX)) {
            return ProximityAlert.ProximityAlertType.PELLEFEN_POI;
        } else if (requestId.startsWith(PROXIMITY_ALERT_GEOFENCE_REQUEST_ID_PREFIX)) {
            return ProximityAlert.ProximityAlertType.GEOFENCE_AREA;
        } else {
            Logger2.logWarnWithFlag(logTag, true, "Unknown requestId prefix, requestId : " + requestId);
            return null;
        }

    }

    public static String stripPrefix(String requestId) {
        // Both prefixes are four characters long, so "SEC_abc" becomes "abc". An id shorter than
        // four characters throws StringIndexOutOfBoundsException.
        return requestId.substring(4);
    }


    /**
     * Both enum values are mapped. The default branch logs and returns null.
     */
    private static String prefixForType(ProximityAlert.ProximityAlertType type) {
        switch (type) {
            case GEOFENCE_AREA: return PROXIMITY_ALERT_GEOFENCE_REQUEST_ID_PREFIX;
            case PELLEFEN_POI: return PROXIMITY_ALERT_POI_REQUEST_ID_PREFIX;
            default:
                Logger2.logWarnWithFlag(logTag, true, "Unknown proximity alert type : " + type);
                return null;
        }
    }


    public static String requestIdFor(ProximityAlert alert) {
        // For example, a PELLEFEN_POI alert with id "abc" gets "SEC_abc", and a GEOFENCE_AREA
        // alert with the same id gets "GEO_abc". Distinct request ids let both be registered at
        // once.
        return prefixForType(alert.getType()) + alert.getAlertId();
    }

    public static Geofence toGeofence(ProximityAlert alert) {
        // The centre and the integer radius are copied from the alert, so a geofence area's radius
        // arrives already truncated.
        return new Geofence.Builder()
                .setRequestId(requestIdFor(alert))
                .setCircularRegion(alert.getLatitude2(), alert.getLongitude2(), alert.getRadius())
                .setExpirationDuration(-1L)
                .setTransitionTypes(3)
                .build();
    }

    private PendingIntent getPendingIntent(Context context){
        // The cached intent is returned even if a different Context is passed later.
        if (pendingIntent != null) {
            return pendingIntent;
        }

        Intent intent = new Intent(context, GMSProximityAlertBroadcastReceiver.class);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one intent per receiver; FLAG_MUTABLE
        // lets location services fill in the event extras when targeting API 31 and later.
        pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        return pendingIntent;
    }

}
