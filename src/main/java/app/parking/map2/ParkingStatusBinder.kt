/*
 * Rebuilds a container's children as one ParkingStatusMapView per meter, tagging each view with
 * its parking session id. In non-clickable mode it first records which existing views show their
 * cost, keyed by tag, so the new view for the same session keeps that state. In clickable mode it
 * enables click mode instead and routes status-layout taps to the callback.
 */
package app.parking.map2

import android.view.ViewGroup
import androidx.core.view.children
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.ui.main.ParkingStatusMapView

class ParkingStatusBinder() {

    fun bindParkings(
        group: ViewGroup?,
        parkings: List<MeterModel>,
        clickable: Boolean = false,
        clickCallback: (MeterModel) -> Unit
    ) {
        if (group == null) return

        val isCostVisibleMap: MutableMap<String?, Boolean> = mutableMapOf()
        // Only in non-clickable mode is state carried over; each child is assumed to be a
        // ParkingStatusMapView tagged with a String or null, otherwise the casts throw.
        if (!clickable) {
            group.children.forEach {
                val tag = it.tag as String?
                val view = it as ParkingStatusMapView
                isCostVisibleMap[tag] = view.isCostVisible()
            }
        }

        // Old views are removed only after their cost state has been read above.
        group.removeAllViews()

        parkings.forEach {
            val parking = it
            val context = group.context
            val itemView = ParkingStatusMapView(context)
            itemView.tag = parking.parkingSessionId

            if (!clickable) {
                // A session id missing from the map gives null, so the cost stays hidden for new
                // sessions.
                isCostVisibleMap[parking.parkingSessionId].let {
                    if (it == true) {
                        itemView.showCost()
                    }
                }
            } else {
                itemView.enableClickMode()
                itemView.binding.statusLayout.setOnClickListener { _ ->
                    clickCallback(parking)
                }
            }

            group.addView(itemView)
            itemView.meter = parking
            // This listener is set in both modes and forwards whatever meter the view reports to
            // the same callback.
            itemView.setParkingClickListener {
                clickCallback(it)
            }
        }
    }
}
