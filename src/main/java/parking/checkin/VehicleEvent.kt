package parking.checkin

import ch.tcs.android.parking2020.data.domain.Vehicle

/**
 * The vehicle may be null.
 */
class VehicleEvent(val vehicle: Vehicle?) : NavEvent()
