/*
 * Stand-in for Smart Location Library's OnLocationUpdatedListener (io.nlopez.smartlocation), not served
 * by a registry: told the fix that SmartLocation found.
 */
package io.nlopez.smartlocation;

import android.location.Location;

public interface OnLocationUpdatedListener {
    void onLocationUpdated(Location location);
}
