/*
 * Single-method hook through which each tracking action receives a location.
 */
package app.tracking;

import android.location.Location;

public interface LocationCallback {
    void onLocation(Location location);
}
