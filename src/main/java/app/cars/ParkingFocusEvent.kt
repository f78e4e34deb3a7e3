/*
 * Holds a Parking and an animate flag, which defaults to true.
 */
package app.cars

import ch.tcs.android.parking2020.data.domain.Parking

class ParkingFocusEvent(val area: Parking, val animate: Boolean = true) :  MapStateBase()
