/*
 * Declares the contract the app uses to run location tracking per TrackingAction. Implementations
 * keep a state per action, take positions through onLocationUpdate or a forced triggerUpdate, and
 * expose the last position sent and the detected country.
 */
package app.tracking;

import android.content.Context;
import android.location.Location;

import app.tracking2.TrackingAction;
import country.CountryChangeListener;
import geo.GeoPoint;

/**
 * The tracking SDK as the app drives it: the state of each tracking action, starting and stopping them, feeding it
 * positions, and what it knows of the last position sent and the current country.
 */
public interface LocationTracker {
    /**
     * Takes any number of actions as varargs, including none.
     */
    void init(Context context, TrackingAction... trackingActions);

    void start(TrackingAction action);

    void stop(TrackingAction action);

    void disable();

    void stopDisabledActions();

    TrackingState getState(TrackingAction action);

    void triggerUpdate(boolean ignoreLocation);

    void onLocationUpdate(Location location);

    GeoPoint getLastPositionLocation();

    String getLastPositionAddress();

    Long getLastPositionSentTime();

    boolean isTravelModeOn();

    void addCountryListener(CountryChangeListener listener);

    void resetCountryDetection();

    String getCurrentCountry();
}
