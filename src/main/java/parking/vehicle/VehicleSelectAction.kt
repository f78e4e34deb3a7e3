/*
 * VehicleAction variant that carries the VehicleApi to be selected.
 */
package parking.vehicle

import ch.tcs.android.parking2020.data.api.VehicleApi

class VehicleSelectAction(val vehicle: VehicleApi): VehicleAction()
