/*
 * Keeps the last vehicle list; setItems replaces all contents, and items is a read-only view of
 * the same backing list.
 */
package app.parking3

import ch.tcs.android.parking2020.data.api.VehicleApi

class VehicleApiCache {
    private val _vehicles = mutableListOf<VehicleApi>()

    val items: List<VehicleApi> = _vehicles

    fun setItems(items: List<VehicleApi>) {
        clear()
        _vehicles.addAll(items)
    }

    fun clear() {
        _vehicles.clear()
    }
}
