/*
 * Declares how regions are started and stopped in batches, plus an availability check.
 */
package proximity;

import android.content.Context;

import com.pellefen.pellefen_sdk_android.location.ProximityAlert;

import java.util.List;

/**
 * Watches circular regions for the SDK and reports entering and leaving them: the device's geofencing through
 * ProximityAlertManager.
 */
public interface ProximityAlertListener {
    /**
     * PoiSeenStore passes false for the last flag when replaying regions after register, and true
     * after a refresh.
     */
    void addAlerts(Context context, List<ProximityAlert> proximityAlertList, boolean callIntentResultListenerOnEnter);

    void removeAlerts(Context context, List<ProximityAlert> proximityAlertList);

    boolean isAvailable();
}
