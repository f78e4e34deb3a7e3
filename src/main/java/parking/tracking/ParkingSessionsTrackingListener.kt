/*
 * Callback that receives the tracking service once it is ready.
 */
package parking.tracking

import ch.tcs.android.parking2020.domain.services.ParkingSessionsTrackingService

interface ParkingSessionsTrackingListener {
    fun onServiceReady(trackingService: ParkingSessionsTrackingService)
}
