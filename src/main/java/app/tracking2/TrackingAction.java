/*
 * Describes each reason the app takes a location fix as a fixed set of per-action settings, read
 * through public final fields. Actions with a TrackingMode are the server-tracked ones that
 * getTrackingActions returns. CROSS_BORDER and ONE_TIME_UPDATE carry null and are left out.
 */
package app.tracking2;

import app.parse.TrackingMode;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * What a location fix is taken for. Each action keeps its own state under its preference prefix, asks for fixes at
 * its own priority, sends at most one position per minTime milliseconds, and, when it has a session mode, opens and
 * closes a tracking session on the server while it runs.
 */
public enum TrackingAction {
    /**
     * minTime is in milliseconds. 5 * 60 * 1000 gives 300000 here; passive tracking gets 3600000,
     * emergency and cross-border get 60000, and the one-time update gets 0.
     */
    ACTIVE_TRACKING("activeTracking", TrackingMode.ACTIVE, LocationRequest.PRIORITY_HIGH_ACCURACY, 5 * 60 * 1000L),
    PASSIVE_TRACKING("passiveTracking", TrackingMode.PASSIVE, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 60 * 60 * 1000L),
    EMERGENCY_TRACKING("emergencyTracking", TrackingMode.EMERGENCY, LocationRequest.PRIORITY_HIGH_ACCURACY, 60 * 1000L),
    CROSS_BORDER("crossBorder", null, LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, 60 * 1000L),
    ONE_TIME_UPDATE("oneTimeUpdate", null, LocationRequest.PRIORITY_HIGH_ACCURACY, 0L);

    public final String prefixKey;
    public final TrackingMode trackingSessionMode;
    public final int priority;
    public final long minTime;

    TrackingAction(String prefixKey, TrackingMode trackingSessionMode, int priority, long minTime) {
        this.prefixKey = prefixKey;
        this.trackingSessionMode = trackingSessionMode;
        this.priority = priority;
        this.minTime = minTime;
    }

    /** The action of that name, or null for a null or unknown name. */
    public static TrackingAction fromString(String name) {
        for (TrackingAction action : values()) {
            // Compares against the constant's name, case-sensitively, not against prefixKey:
            // "CROSS_BORDER" yields CROSS_BORDER, while "crossBorder" yields null. A null name
            // never matches.
            if (action.name().equals(name)) return action;
        }
        return null;
    }

    /** The actions whose fixes are sent to the server as tracking updates: those with a session mode. */
    public static List<TrackingAction> getTrackingActions() {
        // Returns a new list on each call, in declaration order: ACTIVE_TRACKING,
        // PASSIVE_TRACKING, EMERGENCY_TRACKING.
        List<TrackingAction> list = new ArrayList<>();
        for (TrackingAction action : values()) {
            if (action.trackingSessionMode != null) list.add(action);
        }
        return list;
    }
}
