package ch.tcs.android.tcsframework.components

import android.app.Activity
import android.location.Location

/**
 * All results arrive through callbacks, and the location given to them may be null.
 */
interface TCSGPSComponent {
  /**
   * This method provides last known location.
   * It could return null in case location was never fetched before,
   * for example it was called on first installation.
   */
  fun getLastLocation(locationReceived: (location: Location?) -> Unit)

  fun startTrackingLocationUpdates(activity: Activity, locationReceived: (location: Location?) -> Unit)

  /**
   * Must be passed the same lambda instance that was given to startTrackingLocationUpdates.
   */
  fun stopTrackingLocationUpdates(locationReceived: (location: Location?) -> Unit)
}
