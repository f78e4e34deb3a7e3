/*
 * Declares, without implementing, the state the parking feature reads and writes: getters,
 * is-flags and setters, mostly in pairs for one value each. Subclasses must provide every method,
 * since none has a body or default.
 */
package app.parking.map2;

import ch.tcs.android.modulebase.data.model.SimpleLocation;
import ch.tcs.android.parking2020.data.network.response.LoginInfo;
import ch.tcs.android.parking2020.domain.model.FilterModel;
import ch.tcs.android.parking2020.domain.model.ScheduledNotifications;

/**
 * Persistent parking state contract: session, location, filter, and user flags read and written by
 * the feature.
 */
public abstract class ParkingAppState {

    /**
     * getBaseUrl and getUserName have no setter in this contract, and the session id is written
     * only through saveSession.
     */
    public abstract ScheduledNotifications getNotifications();
    public abstract String getBaseUrl();
    public abstract int getParkingDuration();
    public abstract SimpleLocation getLastLocation();
    /**
     * Zoom is a float, unlike the int duration and radius, so fractional zoom levels pass through.
     */
    public abstract float getZoomLevel();
    public abstract int getSearchRadius();
    public abstract String getSessionId();
    public abstract FilterModel getFilter();
    public abstract String getUserName();
    public abstract LoginInfo getLoginInfo();
    /**
     * The receipt is looked up per parking session id.
     */
    public abstract String getParkingSessionReceipt(String parkingSessionId);

    /**
     * Of these flags, isParkingActive and isLoggedIn have no setter here; the rest pair with a
     * matching setter below.
     */
    public abstract boolean isReminderEnabled();
    public abstract boolean isAutoPayEnabled();
    public abstract boolean isParkingActive();
    public abstract boolean isNotificationsEnabled();
    public abstract boolean isTutorialShown();
    public abstract boolean isLoggedIn();
    public abstract boolean isAnalyticsEnabled();
    public abstract boolean isOnboardingShown();

    public abstract void setLoginInfo(LoginInfo loginInfo);
    /**
     * Clears the stored session; whether other state survives depends on the implementation, see
     * resetState.
     */
    public abstract void clearSession();
    public abstract void setTutorialShown(boolean value);
    /**
     * resetState and clearSession take no arguments; what each clears is left to the subclass.
     */
    public abstract void resetState();
    public abstract void setLastLocation(SimpleLocation location);
    public abstract void setZoomLevel(float zoom);
    public abstract void setLocationEnabled(boolean locationEnabled);
    public abstract void setNotifications(ScheduledNotifications notifications);
    public abstract void setNotificationsEnabled(boolean value);
    public abstract void setLocationPermissionGranted(boolean value);
    public abstract void setOnboardingShown(boolean value);
    public abstract void setFilter(FilterModel filter);
    /**
     * Radius and duration are plain ints with no range given here; any checking is up to the
     * subclass.
     */
    public abstract void setSearchRadius(int radius);
    public abstract void setParkingDuration(int duration);
    /**
     * Stores the session id and token together so they stay consistent.
     */
    public abstract void saveSession(String sessionId, String sessionToken);
    /**
     * Replaces only the token, keeping the current session id.
     */
    public abstract void setSessionToken(String token);
    public abstract void setAnalyticsEnabled(boolean value);
    public abstract void setReminderEnabled(boolean value);
    public abstract void setAutoPayEnabled(boolean value);
}

