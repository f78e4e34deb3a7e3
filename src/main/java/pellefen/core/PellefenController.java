/*
 * Static entry point that wires up app startup and toggles a tracking SDK and notification
 * preferences. initialize must run first: it stores the settings, sets up logging, bootstrap, the
 * notification channel, the work scheduler and the Parse context, then obtains and initializes the
 * tracking SDK. start then initializes the Parse backend and registers geofence proximity alerts
 * when Google Play services are available. It also reconciles the SDK with the stored preference
 * when a user is connected. Three boolean preferences hold the user's choices, and the headcount
 * and user methods delegate to WorkScheduler.
 */
package pellefen.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import app.core.CommonUtils;
import app.core.Logger2;
import app.core.VersionTracker;
import app.core.WorkScheduler;
import app.parse.ParseController;
import app.pellefen.NotificationEmitter;
import app.tracking.LocationTracker;
import app.tracking.TrackingManager;
import app.tracking2.TrackingAction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationServices;
import com.pellefen.pellefen_sdk_android.location.ProximityAlertManager;
import com.pellefen.pellefen_sdk_android.parse_models.HeadcountStatus;
import com.pellefen.pellefen_tcs_module_android.R;

import bootstrap.AppBootstrap;
import poi.PoiSeenStore;

public class PellefenController {

    // Also used as the prefix of the preference keys
    private static final String tag = "a";

    /**
     * Assigned by initialize. It stays null until then.
     */
    public static Settings2 settings;
    /**
     * Null until initialize runs, so any enable, disable or sync call made earlier throws a
     * NullPointerException.
     */
    private static LocationTracker sdk;

    /**
     * Notification channels exist only from API 26 (O), so older devices skip this step. A null
     * NotificationManager is tolerated silently.
     */
    public static void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = buildDefaultChannel(context);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Acts only when the flag reads true. A missing key counts as true, so the first call on a
     * fresh install does disable the SDK.
     */
    public static void disableSdk(Context context) {
        if (isSdkEnabled(context)) {
            Logger2.logInfoWithFlag(tag, true, "Disable Pellefen SDK");
            PellefenController.sdk.disable();
            CommonUtils.getPreferences(context).edit().putBoolean(tag + "_travelSafetyModule", false).apply();
        }
    }

    public static void disableCrossBorderNotifications(Context context) {
        Logger2.logInfoWithFlag(tag, true, "Disable cross border notifications");
        CommonUtils.getPreferences(context).edit().putBoolean(tag + "_crossBorderNotifications", false).apply();
    }

    public static void disableNotifications(Context context) {
        Logger2.logInfoWithFlag(tag, true, "Disable notifications");
        CommonUtils.getPreferences(context).edit().putBoolean(tag + "_notificationsEnabled", false).apply();
    }

    /**
     * Does nothing while the flag is absent or true. It resets country detection only on a real
     * transition from disabled, before restarting the stopped actions.
     */
    public static void enableSdk(Context context) {
        if (!isSdkEnabled(context)) {
            Logger2.logInfoWithFlag(tag, true, "Enable Pellefen SDK");
            PellefenController.sdk.resetCountryDetection();
            PellefenController.sdk.stopDisabledActions();
            CommonUtils.getPreferences(context).edit().putBoolean(tag + "_travelSafetyModule", true).apply();
        }
    }

    public static void enableCrossBorderNotifications(Context context) {
        Logger2.logInfoWithFlag(tag, true, "Enable cross border notifications");
        CommonUtils.getPreferences(context).edit().putBoolean(tag + "_crossBorderNotifications", true).apply();
    }

    public static void enableNotifications(Context context) {
        Logger2.logInfoWithFlag(tag, true, "Enable notifications");
        CommonUtils.getPreferences(context).edit().putBoolean(tag + "_notificationsEnabled", true).apply();
    }

    /**
     * Builds a channel with the fixed id "notifications_channel_default" at high importance.
     * NotificationChannel requires API 26, so callers on older devices must guard, as
     * createNotificationChannel does.
     */
    public static NotificationChannel buildDefaultChannel(Context context) {
        String defaultChannelName = context.getString(R.string.notifications_channel_default_name);
        return new NotificationChannel("notifications_channel_default", defaultChannelName, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * The logger is initialized before anything else so the later steps can log. The SDK field is
     * assigned before init is called on it with the configured modules.
     */
    public static void initialize(Context context, Settings2 settings) {
        PellefenController.settings = settings;
        Logger2.getInstance().init(context, PellefenController.settings.analyticsEnabled);
        Logger2.logInfoWithFlag(tag, true, "Starting application");
        VersionTracker.checkAppVersion(context);
        AppBootstrap.initialize(context);
        createNotificationChannel(context);
        WorkScheduler.getInstance().initialize(context, settings.headcountConfig);
        ParseController.getInstance().setAppContext(context);
        PellefenController.sdk = TrackingManager.getInstance();
        sdk.init(context, settings.modules);
    }

    /**
     * Requires initialize to have run first. The Parse connection is checked twice, once before
     * geofencing to fetch the current user and once after to sync the SDK state.
     */
    public static void start(Context context, ParseController.ParseConfig parseConfig, ParseController.SessionExpiredListener listener) {
        ParseController.getInstance().initialize(context, parseConfig, listener);
        if (ParseController.getInstance().isConnected()) {
            ParseController.getInstance().getConnectedUser();
        }

        // Any result other than SUCCESS skips geofence registration and only logs the numeric
        // result code.
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (result == ConnectionResult.SUCCESS) {
            PoiSeenStore.getInstance().register(context, new ProximityAlertManager(LocationServices.getGeofencingClient(context)));
        } else {
            Logger2.logDebugWithFlag(tag, true, "No Google play services : " + result + ", falling back to AOSP");
        }

        if (ParseController.getInstance().isConnected()) {
            syncSdkState(context);
        }
    }

    /**
     * Applies the stored flag to the SDK without resetting country detection, unlike enableSdk. It
     * also rewrites the flag with the value it read, so a missing key becomes an explicit true.
     */
    public static void syncSdkState(Context context) {
        if (!isSdkEnabled(context)) {
            Logger2.logInfoWithFlag(tag, true, "Disable Pellefen SDK");
            PellefenController.sdk.disable();
            CommonUtils.getPreferences(context).edit().putBoolean(tag + "_travelSafetyModule", false).apply();
        } else {
            Logger2.logInfoWithFlag(tag, true, "Enable Pellefen SDK");
            PellefenController.sdk.stopDisabledActions();
            CommonUtils.getPreferences(context).edit().putBoolean(tag + "_travelSafetyModule", true).apply();
        }
    }

    public static void addUserId(String ud) {
        WorkScheduler.getInstance().dismissAlert(ud);
    }

    public static void removeUserId(String ud) {
        WorkScheduler.getInstance().openAlert(ud);
    }

    public static LocationTracker getSdk() {
        return sdk;
    }

    /**
     * Defaults to true when the key was never written. The same holds for the two checks below.
     */
    public static boolean isCrossBorderNotificationsEnabled(Context context) {
        return CommonUtils.getPreferences(context).getBoolean(tag + "_crossBorderNotifications", true);
    }

    public static boolean isSdkEnabled(Context context) {
        return CommonUtils.getPreferences(context).getBoolean(tag + "_travelSafetyModule", true);
    }

    public static boolean areNotificationsEnabled(Context context) {
        return CommonUtils.getPreferences(context).getBoolean(tag + "_notificationsEnabled", true);
    }

    /**
     * Neither the parameters nor the context choice change the call: it always stops with false
     * and null.
     */
    public static void stopLocationTracking(Context context, boolean stopApp, Void unused) {
        PoiSeenStore.getInstance().stop(context, false, null);
    }

    public static void stopService() {
        WorkScheduler.getInstance().enqueueGeofenceRefresh();
    }

    public static void removeUser(String ud) {
        WorkScheduler.getInstance().showAlert(ud);
    }

    /**
     * Reads the battery level at call time and passes it with the status as an immediate update.
     * submitHeadcount instead enqueues it.
     */
    public static void requestHeadcount(Context context, String ud, HeadcountStatus.HeadcountStatusValue statusValue) {
        WorkScheduler.getInstance().updateHeadcountStatus(ud, statusValue, CommonUtils.getBatteryLevel(context));
    }

    public static void submitHeadcount(Context context, String ud, HeadcountStatus.HeadcountStatusValue statusValue) {
        WorkScheduler.getInstance().enqueueHeadcountStatus(ud, statusValue, CommonUtils.getBatteryLevel(context), false);
    }

    /**
     * A startup configuration passed to initialize. analyticsEnabled feeds the logger,
     * headcountConfig the work scheduler and modules the tracking SDK.
     */
    public static class Settings2 {
        public Boolean safetyEnabled;
        public Boolean crossBorderEnabled;
        public NotificationEmitter headcountConfig;
        public Boolean analyticsEnabled;
        /**
         * Holds the varargs array as passed. It is empty when no modules are given.
         */
        public final TrackingAction[] modules;

        public Settings2(boolean safetyEnabled, boolean crossBorderEnabled, NotificationEmitter headcountConfig, boolean analyticsEnabled, TrackingAction... modules) {
            this.safetyEnabled = safetyEnabled;
            this.headcountConfig =headcountConfig;
            this.crossBorderEnabled = crossBorderEnabled;
            this.analyticsEnabled = analyticsEnabled;
            this.modules = modules;
        }
    }
}
