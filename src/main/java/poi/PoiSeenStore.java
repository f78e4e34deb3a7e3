/*
 * One shared instance holds at most one ProximityAlertListener and feeds it regions from two
 * pinned sets, geofence areas and monitored POIs. register stores the listener and replays both
 * sets. refreshGeofences and markRefreshed each fetch a fresh set, remove the previously pinned
 * set from the listener, unpin it, pin the new set and add that with callOnEnter true, in that
 * order through nested callbacks. stop removes both sets from the listener but keeps the pins and
 * the listener, so a later restoreProximityAlerts adds them back. Seen times of POIs are kept in
 * the app preferences, apart from the pins.
 */
package poi;

import android.content.Context;

import app.core.CommonUtils;
import app.core.Logger2;
import app.parse.ParseController;

import com.parse.ParseObject;
import com.pellefen.pellefen_sdk_android.location.ProximityAlert;
import com.pellefen.pellefen_sdk_android.parse_models.GeofenceArea;
import com.pellefen.pellefen_sdk_android.parse_models.POIConfig;
import com.pellefen.pellefen_sdk_android.parse_models.PellefenPOI;

import java.util.Date;
import java.util.List;

import proximity.ProximityAlertListener;

/**
 * Keeps the regions the device watches in step with the server: the geofence areas of the user's organisation
 * (pinned as "ProximityGeofenceAreas") and the POIs of enabled types (pinned as "MonitoredPellefenPOI") are handed
 * to the registered proximity listener. Also remembers which POIs the user was already alerted about.
 */
public class PoiSeenStore {
    /**
     * Also prefixes the preference keys ("PoiSeenStore_lastRefresh",
     * "PoiSeenStore_seen_<objectId>"), so changing it loses every stored seen time.
     */
    private static final String TAG = "PoiSeenStore";
    /**
     * The whole label is unpinned before each re-pin, so the pin only ever holds the latest
     * fetched set.
     */
    static final String GEOFENCE_AREAS_PIN = "ProximityGeofenceAreas";
    static final String MONITORED_POIS_PIN = "MonitoredPellefenPOI";

    /**
     * Created eagerly; with the constructor private, getInstance is the only way to reach it.
     */
    private static final PoiSeenStore instance = new PoiSeenStore();

    /**
     * Only one listener at a time; a new register replaces it, and regions already handed to the
     * old one are not removed from it here.
     */
    private ProximityAlertListener listener;

    private PoiSeenStore() {
    }

    public static PoiSeenStore getInstance() {
        return instance;
    }

    /** Makes the listener the one that watches the regions, and hands it the regions kept from before. */
    public synchronized void register(Context context, ProximityAlertListener listener) {
        this.listener = listener;
        // Replays with callOnEnter false, whereas both refresh paths pass true.
        restoreProximityAlerts(context, false);
    }

    public synchronized boolean isRegistered(Context context, Class<? extends ProximityAlertListener> type) {
        // Matches by isInstance, so a listener of a subclass of the given type also counts; with
        // no listener it is false for any type.
        return listener != null && type.isInstance(listener);
    }

    /** Hands the pinned areas and POIs to the listener again, as after the device lost its geofences. */
    public void restoreProximityAlerts(final Context context, final boolean callOnEnter) {
        // Read once here, so both callbacks use the listener present when the call was made.
        final ProximityAlertListener current = listener;
        if (current == null) {
            return;
        }
        // The two lookups run independently: areas and POIs are added in whichever order their
        // callbacks come back, and a failed lookup only drops its own set.
        ParseController.getInstance().findProximityGeofenceAreas((areas, e) -> {
            if (e == null) current.addAlerts(context, ProximityAlert.fromGeofenceAreas(areas), callOnEnter);
        });
        ParseController.getInstance().findMonitoredPois((pois, e) -> {
            if (e == null) current.addAlerts(context, ProximityAlert.fromPois(pois), callOnEnter);
        });
    }

    /** Fetches the user's geofence areas, pins them in place of the previous ones and watches them instead. */
    public void refreshGeofences(final Context context, final ParseController.ResultListener resultListener) {
        ParseController.getInstance().findGeofenceAreas((areas, e) -> {
            // On a failed fetch the result is false, and the old areas stay pinned and watched.
            if (e != null) {
                resultListener.onResult(false, e);
                return;
            }
            ParseController.getInstance().findProximityGeofenceAreas((previous, e2) -> {
                // Read inside the callback, so a listener registered while the fetch ran is the
                // one that gets the swap.
                final ProximityAlertListener current = listener;
                // When the previous lookup returns null, nothing is removed, but the pin is still
                // replaced below.
                if (current != null && previous != null) {
                    current.removeAlerts(context, ProximityAlert.fromGeofenceAreas(previous));
                }
                // The pin starts in the unpin's callback, so it runs only after the unpin has
                // finished, whatever the unpin's outcome.
                ParseObject.unpinAllInBackground(GEOFENCE_AREAS_PIN, e3 -> ParseObject.pinAllInBackground(GEOFENCE_AREAS_PIN, areas, e4 -> {
                    // Without a listener the new areas are still pinned, so a later register picks
                    // them up through restoreProximityAlerts.
                    if (e4 == null && current != null) {
                        current.addAlerts(context, ProximityAlert.fromGeofenceAreas(areas), true);
                    }
                    Logger2.logDebugWithFlag(TAG, true, "Geofence areas refreshed : " + areas.size() + " error : " + e4);
                    // The fetch and the pin must both succeed for true; a successful fetch with a
                    // failed pin reports false with the pin's error.
                    resultListener.onResult(e4 == null, e4);
                }));
            });
        });
    }

    /** After the POI data was refreshed: the valid POIs of enabled types become the monitored ones. */
    public void markRefreshed(final Context context, boolean refreshed) {
        // Stores the current time on success and 0 otherwise; a false call stops right after
        // storing 0.
        CommonUtils.getPreferences(context).edit().putLong(TAG + "_lastRefresh", refreshed ? new Date().getTime() : 0).apply();
        if (!refreshed) {
            return;
        }
        ParseController.getInstance().findVisiblePoisWithConfig((pois, e) -> {
            // A failed or null result leaves the previously monitored POIs pinned and watched; no
            // result is reported either way.
            if (e != null || pois == null) {
                return;
            }
            ParseController.getInstance().findMonitoredPois((previous, e2) -> {
                final ProximityAlertListener current = listener;
                if (current != null && previous != null) {
                    current.removeAlerts(context, ProximityAlert.fromPois(previous));
                }
                ParseObject.unpinAllInBackground(MONITORED_POIS_PIN, e3 -> ParseObject.pinAllInBackground(MONITORED_POIS_PIN, pois, e4 -> {
                    if (e4 == null && current != null) {
                        current.addAlerts(context, ProximityAlert.fromPois(pois), true);
                    }
                }));
            });
        });
    }

    /** A POI counts as seen when the user was alerted about it since it was last reported or approved. */
    public boolean isAlreadySeen(Context context, Date date, PellefenPOI poi, POIConfig config) {
        // 0 is the default for a POI never passed to markSeen.
        long seen = CommonUtils.getPreferences(context).getLong(TAG + "_seen_" + poi.getObjectId(), 0);
        // An alert later than the given date does not count: seen 1000 against a date of 900 gives
        // false.
        if (seen == 0 || seen > date.getTime()) {
            return false;
        }
        Date start = poi.getLastApprovedDate() != null ? poi.getLastApprovedDate() : poi.getPoiDate();
        // Example: alerted at 500 and re-approved at 600 gives false; alerted at 700 gives true.
        // With neither an approval date nor a POI date, any earlier alert counts.
        return start == null || seen >= start.getTime();
    }

    public void markSeen(Context context, Date date, PellefenPOI poi) {
        // One entry per object id; each call overwrites the previous time.
        CommonUtils.getPreferences(context).edit().putLong(TAG + "_seen_" + poi.getObjectId(), date.getTime()).apply();
    }

    /** Stops watching every region. */
    public void stop(final Context context, boolean stopApp, Void unused) {
        // With no listener this does nothing; otherwise the pins stay in place for the next
        // restore.
        final ProximityAlertListener current = listener;
        if (current == null) {
            return;
        }
        ParseController.getInstance().findProximityGeofenceAreas((areas, e) -> {
            if (e == null) current.removeAlerts(context, ProximityAlert.fromGeofenceAreas(areas));
        });
        ParseController.getInstance().findMonitoredPois((pois, e) -> {
            if (e == null) current.removeAlerts(context, ProximityAlert.fromPois(pois));
        });
    }
}
