/*
 * Coordinates several location-tracking actions, keeping each action's state and last-saved
 * timestamp in preferences keyed by the action's prefixKey. init must run first: it stores the
 * context, makes a CountryDetector the CROSS_BORDER callback, gives every other tracking action a
 * callback that enqueues the location with WorkScheduler, and builds the Geocoder and the fallback
 * location worker. Locations from onLocationUpdate or the worker reach processLocation. There they
 * either go to country detection or straight to each started action whose minimum interval has
 * passed. Country results come back through handleCountryChanged and handleCountryDetected, which
 * record notifications and stop or restart tracking depending on travel mode. start, stop and
 * queue keep ACTIVE and PASSIVE from running together: PASSIVE waits QUEUED while ACTIVE runs and
 * is restarted when ACTIVE stops.
 */
package app.tracking;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.gson.Gson;
import com.pellefen.pellefen_sdk_android.parse_models.Notification;
import com.pellefen.pellefen_tcs_module_android.R;

import app.core.CommonUtils;
import app.core.Logger2;
import app.core.WorkScheduler;
import app.parse.ParseController;
import app.tracking2.TrackingAction;
import country.CountryChangeListener;
import country.CountryDetector;
import pellefen.core.PellefenController;
import geo.GeoPoint;

import java.io.IOException;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingManager implements LocationTracker{

    /**
     * Serves both as the logging tag and as the key prefix for the shared last-position
     * preferences.
     */
    private static final String prefix = "a";
    private static TrackingManager instance;

    /**
     * EnumMap iterates in TrackingAction declaration order, so every dispatch loop below visits
     * actions in that order.
     */
    private final EnumMap<TrackingAction, LocationCallback> callbacks = new EnumMap<>(TrackingAction.class);
    /**
     * Only stopDisabledActions reads this list; disable walks the callbacks keys instead.
     */
    private TrackingAction[] actions;
    private Context context;

    /**
     * Minimum gap in milliseconds (60 000, one minute) between country-detection runs, measured
     * from CROSS_BORDER's last saved timestamp.
     */
    private long crossBorderInterval = 1000 * 60;
    private com.pellefen.pellefen_sdk_android.location.tracking.worker.LocationTracker worker;
    private Gson gson = new Gson();
    private Geocoder geocoder;

    CountryDetector countryDetector;

    private TrackingManager() {
    }

    /**
     * Coordinates are stored as strings and parsed back with Double.parseDouble in
     * getLastPositionLocation.
     */
    private void saveLastPositionLocation(double lat, double lon) {
        CommonUtils.getPreferences(context).edit().putString(prefix + "_lastPositionLocation_lat", String.valueOf(lat)).apply();
        CommonUtils.getPreferences(context).edit().putString(prefix + "_lastPositionLocation_lon", String.valueOf(lon)).apply();
    }

    /**
     * A null time is written as 0, which getLastPositionSentTime turns back into null; commit
     * writes synchronously, unlike the apply calls elsewhere.
     */
    private void saveLastPositionSentTime(Long sentTime) {
        CommonUtils.getPreferences(context).edit().putLong(prefix + "_lastPositionSentTime", sentTime != null ? sentTime : 0).commit();
    }

    /**
     * A value of 0 means nothing was saved yet, so the next location passes the minTime check at
     * once.
     */
    private void saveLastSavedTimestamp(TrackingAction action, long timestamp) {
        CommonUtils.getPreferences(context).edit().putLong(action.prefixKey + "_lastSavedTimestamp", timestamp).apply();
    }

    /**
     * Stored by enum name so that getState can rebuild it with valueOf.
     */
    private void saveState(TrackingAction action, TrackingState state) {
        CommonUtils.getPreferences(context).edit().putString(action.prefixKey + "_state", state.name()).apply();
    }

    /**
     * Stops first so that running work is cancelled and the off notification is sent, then pins
     * the state to DISABLED, which start, stop and queue all ignore.
     */
    private void disableAction(TrackingAction action) {
        if (getState(action) == TrackingState.DISABLED) {
            return;
        }
        stop(action);
        saveState(action, TrackingState.DISABLED);
    }


    /**
     * Only creates the object; every other method needs init to have supplied a context first.
     */
    public static TrackingManager getInstance() {
        if (instance == null) {
            synchronized (TrackingManager.class) {
                if (instance == null) {
                    instance = new TrackingManager();
                }
            }
        }
        return instance;
    }


    /**
     * Accepts a fix only if it is non-null, no more than five minutes (300 000 ms) older than the
     * device clock, and has an accuracy value of at most 100. A six-minute-old fix fails, and an
     * accuracy of exactly 100 passes.
     */
    private boolean isAccurateLocation(Location location) {
        if (location == null) {
            return false;
        }
        float locationAccuracy = location.getAccuracy();
        long currentTime = new Date().getTime();
        long locationTime = location.getTime();

        //EVALUATE TIME
        if (locationTime + 5 * 60 * 1000 < currentTime) {
            return false;
        }

        //EVALUATE ACCURACY
        float maxAccuracy = 100;
        if (maxAccuracy < locationAccuracy) {
            return false;
        }
        return true;
    }

    /**
     * Records nothing until ParseController is initialized; if the JSON extras cannot be built,
     * the notification is recorded with null extras.
     */
    private void sendTrackingNotification(boolean isOn, String notificationTitle) {
        if (ParseController.getInstance().getInitialized()) {
            JSONObject addDict = new JSONObject();
            try {
                addDict.put("add_isOn", isOn);
            } catch (JSONException ignored) {
                addDict = null;
            }
            ParseController.getInstance().recordNotification(Notification.NotificationType.TrackMe, notificationTitle, new Date(), addDict, null);
        }
    }

    private void saveLastPositionAddress(String address) {
        CommonUtils.getPreferences(context).edit().putString(prefix + "_lastPositionAddressString", address).commit();
    }



    /**
     * Moves each DISABLED action from init's list to STOPPED so that start will accept it, but
     * only CROSS_BORDER is started here. Before starting it, the detector is enabled and
     * handleCountryDetected runs with no country and no location. That call fires no callbacks and
     * saves no CROSS_BORDER timestamp, but it may start PASSIVE when travel mode is off. If
     * PASSIVE comes after CROSS_BORDER in the list, it is still DISABLED at that point and that
     * start does nothing.
     */
    @Override
    public void stopDisabledActions() {
        for (TrackingAction trackingAction : actions) {
            if (getState(trackingAction) == TrackingState.DISABLED) {
                saveState(trackingAction, TrackingState.STOPPED);
                if (trackingAction == TrackingAction.CROSS_BORDER) {
                    countryDetector.enable();
                    handleCountryDetected(null, null, false);
                    start(trackingAction);
                }
            }
        }
    }

    @Override
    public GeoPoint getLastPositionLocation() {
        String lastPositionLocationLat = CommonUtils.getPreferences(context).getString(prefix + "_lastPositionLocation_lat", null);
        String lastPositionLocationLon = CommonUtils.getPreferences(context).getString(prefix + "_lastPositionLocation_lon", null);

        // Returns null until recordLocationSent has stored both coordinates.
        if (lastPositionLocationLat != null && lastPositionLocationLon != null) {
            return new GeoPoint(Double.parseDouble(lastPositionLocationLat), Double.parseDouble(lastPositionLocationLon));
        }
        return null;
    }

    @Override
    public TrackingState getState(TrackingAction action) {
        // With nothing stored, an action reads as DISABLED, so every action stays inert until
        // stopDisabledActions moves it to STOPPED.
        return TrackingState.valueOf(CommonUtils.getPreferences(context).getString(action.prefixKey + "_state", TrackingState.DISABLED.name()));
    }


    @Override
    public void start(TrackingAction action) {
        if (getState(action) == TrackingState.DISABLED) {
            return;
        }
        // Only STOPPED or QUEUED actions go on, so calling start on an action that is already
        // STARTED does nothing.
        if (getState(action) == TrackingState.STOPPED || getState(action) == TrackingState.QUEUED) {
            // ACTIVE takes precedence: a running PASSIVE is put into QUEUED, and its work is
            // cancelled, before ACTIVE's work is scheduled.
            if (action == TrackingAction.ACTIVE_TRACKING) {
                if (getState(TrackingAction.PASSIVE_TRACKING) == TrackingState.STARTED) {
                    queue(TrackingAction.PASSIVE_TRACKING);
                }
                WorkScheduler.getInstance().startLocationWork(context, action, 0, false);
                saveState(action, TrackingState.STARTED);
                // Resetting to 0 lets the first location after starting pass the minTime check
                // immediately.
                saveLastSavedTimestamp(action, 0);
            } else if (action == TrackingAction.PASSIVE_TRACKING) {
                // While ACTIVE runs, PASSIVE only waits in QUEUED; stop(ACTIVE) later starts it.
                if (getState(TrackingAction.ACTIVE_TRACKING) == TrackingState.STARTED) {
                    queue(TrackingAction.PASSIVE_TRACKING);
                } else {
                    WorkScheduler.getInstance().startLocationWork(context, action, 0, false);
                    saveState(action, TrackingState.STARTED);
                    saveLastSavedTimestamp(action, 0);
                }
            } else if (action == TrackingAction.EMERGENCY_TRACKING) {
                if (getState(TrackingAction.ACTIVE_TRACKING) == TrackingState.STARTED) {
                    // ACTIVE is stopped fully: its scheduled work is cancelled and a queued
                    // PASSIVE is started again.
                    stop(TrackingAction.ACTIVE_TRACKING);
                }
                WorkScheduler.getInstance().startLocationWork(context, action, 0, true);
                saveState(action, TrackingState.STARTED);
            } else {
                WorkScheduler.getInstance().startLocationWork(context, action, 0, true);
                saveState(action, TrackingState.STARTED);
            }
            // Logging and the TrackMe or emergency notifications happen only when the action
            // actually left STOPPED or QUEUED.
            Logger2.logDebugWithFlag(prefix, true, action + " started");
            if (action == TrackingAction.ACTIVE_TRACKING) {
                sendTrackingNotification(true, context.getString(R.string.track_me_enabled));
            } else if (action == TrackingAction.EMERGENCY_TRACKING) {
                sendTrackingNotification(true, context.getString(R.string.emergency_enabled));
            }
        }
    }

    @Override
    public void disable() {
        // Covers every action registered in init (CROSS_BORDER plus all tracking actions), not
        // only the list passed to init.
        for (TrackingAction action : callbacks.keySet()) {
            disableAction(action);
        }
    }

    @Override
    public void triggerUpdate(boolean ignoreLocation) {
        Logger2.logDebugWithFlag(prefix, true, "Trigger update from external source");
        WorkScheduler.getInstance().startLocationWork(context, TrackingAction.ONE_TIME_UPDATE, 0, ignoreLocation);
    }


    @Override
    public void onLocationUpdate(Location location) {
        // Each entry is checked on its own, so one update can call processLocation or worker.start
        // several times.
        for (EnumMap.Entry<TrackingAction, LocationCallback> entry : callbacks.entrySet()) {
            TrackingAction key = entry.getKey();

            //IGNORE DISABLED AND QUEUED ACTIONS
            boolean valid = getState(key) == TrackingState.STARTED;
            //CHECK FOR CROSS BORDERS AND CROSS BORDER TRACKING
            valid = valid && (key == TrackingAction.CROSS_BORDER ? getLastSavedTimestamp(key) + crossBorderInterval < new Date().getTime() : location == null || getLastSavedTimestamp(key) + key.minTime <= location.getTime());

            if (valid) {
                if (isAccurateLocation(location)) {
                    processLocation(location, false);
                } else {
                    // A stale, imprecise or null fix makes the worker fetch a fresh one, which
                    // reaches processLocation through the TrackerCallback set up in init.
                    worker.start();
                }
            }
        }
    }

    @Override
    public String getLastPositionAddress() {
        return CommonUtils.getPreferences(context).getString(prefix + "_lastPositionAddressString", null);
    }


    @Override
    public Long getLastPositionSentTime() {
        long timestamp = CommonUtils.getPreferences(context).getLong(prefix + "_lastPositionSentTime", 0);
        // A stored 0 means no position has been recorded as sent, so it is reported as null.
        return timestamp == 0 ? null : timestamp;
    }

    @Override
    public void stop(TrackingAction action) {
        // DISABLED actions stay untouched, which is why disableAction must call stop before saving
        // DISABLED.
        if (getState(action) == TrackingState.DISABLED) {
            return;
        }

        //CHECK FOR QUEUED TRACKING ACITON
        if (getState(action) == TrackingState.STARTED) {
            WorkScheduler.getInstance().cancelLocationWork(context, action);
            saveState(action, TrackingState.STOPPED);
            Logger2.logDebug(prefix, action + " stopped");
            if (action == TrackingAction.ACTIVE_TRACKING) {
                sendTrackingNotification(false, context.getString(R.string.track_me_disabled));
            } else if (action == TrackingAction.EMERGENCY_TRACKING) {
                sendTrackingNotification(false, context.getString(R.string.emergency_disabled));
            }
        } else if (getState(action) == TrackingState.QUEUED) {
            saveState(action, TrackingState.STOPPED);
        }

        // Runs even when ACTIVE was already stopped, so any stop(ACTIVE) call releases a waiting
        // PASSIVE.
        if (action == TrackingAction.ACTIVE_TRACKING && getState(TrackingAction.PASSIVE_TRACKING) == TrackingState.QUEUED) {
            start(TrackingAction.PASSIVE_TRACKING);
        }
    }

    @Override
    public void init(Context context, TrackingAction... trackingActions) {
        this.context = context;
        this.actions = trackingActions;
        this.countryDetector = new CountryDetector(context);
        countryDetector.addListener(new CountryChangeListener() {
            @Override
            public void onCountryChanged(String fallbackCountry, String oldCountry, String newCountry, Location location, boolean ignoreLocation) {
                handleCountryChanged(fallbackCountry, oldCountry, newCountry, location, ignoreLocation);
            }

            @Override
            public void onCountryDetected(String countryIso, Location location, boolean force) {
                handleCountryDetected(countryIso, location, force);
            }
        });

        // The detector itself is the CROSS_BORDER callback, so the dispatch loop in
        // handleCountryDetected can hand it locations like any other started action.
        callbacks.put(TrackingAction.CROSS_BORDER, countryDetector);

        for (TrackingAction trackingAction : TrackingAction.getTrackingActions()) {
            // Each callback captures its own action, so the enqueued upload is tagged with the
            // action that passed the interval check.
            LocationCallback callback = new LocationCallback() {
                @Override
                public void onLocation(Location location) {
                    Logger2.logDebugWithFlag(prefix, true, "Submitting location to the server for action: " + trackingAction.name());
                    WorkScheduler.getInstance().enqueueTrackingUpdate(context, location, trackingAction);
                }
            };
            callbacks.put(trackingAction, callback);
        }
        geocoder = new Geocoder(context, Locale.getDefault());
        // Worker results enter processLocation without the bypass flag; errors from the worker are
        // not handled here.
        this.worker = new com.pellefen.pellefen_sdk_android.location.tracking.worker.LocationTracker(context, new com.pellefen.pellefen_sdk_android.location.tracking.worker.LocationTracker.TrackerCallback() {
            @Override
            public void onLocation(Location location) {
                processLocation(location, false);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * While CROSS_BORDER is started, a location only goes to the country detector, and only once
     * crossBorderInterval has elapsed; the action callbacks are then reached via
     * handleCountryChanged or handleCountryDetected. Otherwise each started action gets the
     * location directly. Intervals here are measured against the current clock rather than the fix
     * time, and ignoreIfNotChanged bypasses them.
     */
    public void processLocation(Location location, boolean ignoreIfNotChanged) {
        Logger2.logDebugWithFlag(prefix, true, "New location in update internally");
        if (getState(TrackingAction.CROSS_BORDER) == TrackingState.STARTED) {
            if (getLastSavedTimestamp(TrackingAction.CROSS_BORDER) + crossBorderInterval < new Date().getTime()) {
                countryDetector.processLocation(location, ignoreIfNotChanged);
            }
        } else {

            for (EnumMap.Entry<TrackingAction, LocationCallback> entry : callbacks.entrySet()) {
                TrackingAction key = entry.getKey();
                if (getState(key) == TrackingState.STARTED) {
                    long lastSavedTimestamp = getLastSavedTimestamp(key);
                    long locationTimestamp = location.getTime();
                    Logger2.logDebugWithFlag(prefix, true, ">>New location to check for action: " + key);
                    if (lastSavedTimestamp + key.minTime <= new Date().getTime() || ignoreIfNotChanged) {
                        Logger2.logDebugWithFlag(prefix, true, ">>Location passed");
                        LocationCallback callback = callbacks.get(key);
                        if (callback != null) {
                            callback.onLocation(location);
                        }
                        // The save happens per action after a pass, so that action's next dispatch
                        // waits a full minTime from now.
                        saveLastSavedTimestamp(key, new Date().getTime());
                    }
                }
            }
        }
    }

    /**
     * An unknown new country is only logged. A known one produces a home message if it is a home
     * country and the previous country was known, or an abroad message if it differs from the
     * previous country, with fallbackCountry used when the previous one is unknown. For example,
     * with home countries ["DE"], old unknown, fallback "DE" and new "FR", the abroad message is
     * produced. The method always ends by delegating to handleCountryDetected.
     */
    public void handleCountryChanged(String fallbackCountry, String old, String newCountry, Location location, boolean ignoreIfNotChanged) {
        Logger2.logDebugWithFlag(prefix, true, "OnCountryChanged, from " + old + " to " + newCountry);
        List<String> homeCountries = countryDetector.getHomeCountries();
        JSONObject addDict = new JSONObject();
        String message = null;
        if (!context.getString(R.string.common_unknown).equals(newCountry)) {
            if (homeCountries.contains(newCountry)) {
                if (!context.getString(R.string.common_unknown).equals(old)) {
                    message = context.getString(R.string.cross_border_home_detected);
                    try {
                        addDict.put("add_home", newCountry);
                    } catch (JSONException ignored) {
                        addDict = null;
                    }
                    Logger2.logDebugWithFlag(prefix, true, "Home detected. Travel mode will be switched off");
                }
            } else {
                String oldCountry = context.getString(R.string.common_unknown).equals(old) ? fallbackCountry : old;
                if (!oldCountry.equals(newCountry)) {
                    message = context.getString(R.string.cross_border_new_country_detected, CommonUtils.getCountryName(newCountry));
                    try {
                        addDict.put("add_newCountry", newCountry);
                    } catch (JSONException ignored) {
                        addDict = null;
                    }
                    Logger2.logDebugWithFlag(prefix, true, "Abroad detected. Travel mode will be switched on");
                }
            }

            if (message != null) {
                if (PellefenController.isCrossBorderNotificationsEnabled(context)) {
                    CommonUtils.showNotification(context, context.getString(R.string.cross_border_notification_title), message);
                }
                // Unlike the country event below, the notification is recorded without first
                // checking whether ParseController is initialized.
                ParseController.getInstance().recordNotification(Notification.NotificationType.CrossBorder, message, new Date(), addDict, null);
            }

            if (ParseController.getInstance().getInitialized()) {
                ParseController.getInstance().sendCountryEvent(newCountry, new Date());
            }
        } else {
            Logger2.logDebug(prefix, context.getString(R.string.common_unknown) + " detected");
        }

        handleCountryDetected(newCountry, location, ignoreIfNotChanged);
    }

    /**
     * With travel mode on, both tracking modes stop. PASSIVE is stopped first so it is no longer
     * QUEUED when ACTIVE stops, which keeps stop(ACTIVE) from restarting it. With travel mode off,
     * the location goes to each started action whose interval has passed, or to all started
     * actions if ignoreLocation is set, and PASSIVE is started unless ACTIVE is running.
     */
    public void handleCountryDetected(String countryIso, Location location, boolean ignoreLocation) {
        Logger2.logDebugWithFlag(prefix, true, "onCountryDetected: " + countryIso);
        boolean isTravelModeOn = isTravelModeOn();
        if (isTravelModeOn) {
            stop(TrackingAction.PASSIVE_TRACKING);
            stop(TrackingAction.ACTIVE_TRACKING);
        } else {
            if (location != null) {
                for (EnumMap.Entry<TrackingAction, LocationCallback> entry : callbacks.entrySet()) {
                    TrackingAction key = entry.getKey();
                    LocationCallback callback = entry.getValue();

                    if (getState(key) == TrackingState.STARTED) {
                        Logger2.logDebugWithFlag(prefix, true, "Last saved timestamp for " + key.name() + " is " + new Date(getLastSavedTimestamp(key)));
                        if (getLastSavedTimestamp(key) + key.minTime <= new Date().getTime() || ignoreLocation) {
                            saveLastSavedTimestamp(key, new Date().getTime());
                            callback.onLocation(location);
                            Logger2.logDebugWithFlag(prefix, true, "onCountryDetected: force: " + ignoreLocation + ", " + key + ", " + key.minTime);
                        }
                    }
                }
            }
            if (getState(TrackingAction.ACTIVE_TRACKING) != TrackingState.STARTED) {
                start(TrackingAction.PASSIVE_TRACKING);
            }
        }
        // Only an actual detection resets the CROSS_BORDER throttle, so a null country lets the
        // next location trigger detection again at once.
        if (countryIso != null) {
            saveLastSavedTimestamp(TrackingAction.CROSS_BORDER, new Date().getTime());
        }
    }

    /**
     * stop cancels any running work before the state is overwritten, so a queued action never
     * leaves scheduled work behind.
     */
    public void queue(TrackingAction action) {
        if (getState(action) == TrackingState.DISABLED) {
            return;
        }
        stop(action);
        saveState(action, TrackingState.QUEUED);
    }

    /**
     * The fix and the current time are saved first, so they are kept even if reverse geocoding
     * fails. Only the first address line of the first result is kept. An empty result or an
     * IOException stores null, so an address from an earlier position is not left behind.
     */
    public synchronized void recordLocationSent(double latitude, double longitude) {
        Logger2.logDebugWithFlag(prefix, true, "Saving last location sent time");
        saveLastPositionLocation(latitude, longitude);
        saveLastPositionSentTime(new Date().getTime());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                saveLastPositionAddress(addresses.get(0).getAddressLine(0));
            } else {
                saveLastPositionAddress(null);
            }
        } catch (IOException e) {
            saveLastPositionAddress(null);
            Logger2.logErrorWithFlag(prefix, true, e.toString());
        }
    }

    @Override
    public boolean isTravelModeOn() {
        return countryDetector.isTravelModeOn();
    }


    @Override
    public void addCountryListener(CountryChangeListener listener) {
        countryDetector.addListener(listener);
    }

    @Override
    public void resetCountryDetection() {
        countryDetector.reset();
    }

    @Override
    public String getCurrentCountry() {
        return countryDetector.getCurrentCountry();
    }


    /**
     * Returns 0 for an action that has never saved a timestamp, which makes any interval check
     * against it pass.
     */
    public long getLastSavedTimestamp(TrackingAction action) {
        return CommonUtils.getPreferences(context).getLong(action.prefixKey + "_lastSavedTimestamp", 0);
    }
}
