/*
 * List entry wrapping one VehicleApi, which CarListAdapter renders as a car row.
 */
package parking.vehicle

import ch.tcs.android.parking2020.data.api.VehicleApi

class CarItem(val vehicle: VehicleApi) : CarListItem()
