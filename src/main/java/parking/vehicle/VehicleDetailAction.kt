/*
 * VehicleAction variant that carries a whole VehicleApi rather than an id.
 */
package parking.vehicle

import ch.tcs.android.parking2020.data.api.VehicleApi

class VehicleDetailAction(val vehicle: VehicleApi) : VehicleAction()
