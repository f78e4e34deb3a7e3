/*
 * A vertical LinearLayout that builds its title, address and button in code and starts hidden.
 * showParking fills them for one area in the given language and shows the panel; hideParking
 * clears parking and hides it. parking is therefore non-null while the panel was last shown
 * through showParking.
 */
package ch.tcs.android.parking2020.ui.main

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.resources7.StringResources2
import app.util3.hide
import app.util3.show
import ch.tcs.android.parking2020.data.domain.Parking
import parking.getFormattedAddress
import parking.getParkingTitle

/**
 * The panel under the parking map that shows the focused parking area (its title and address)
 * with the action that opens it; hidden while no area is focused.
 */
class ParkingBottomSheetView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val addressView = TextView(context)
    private val openButton = Button(context)

    var parking: Parking? = null
        private set

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(addressView)
        openButton.text = context.getString(StringResources2.E24StartParkingButton)
        addView(openButton)
        // The panel stays hidden until the first showParking.
        hide()
    }

    fun showParking(parking: Parking, language: String, onOpen: (Parking) -> Unit) {
        this.parking = parking
        titleView.text = parking.getParkingTitle(language)
        addressView.text = parking.getFormattedAddress(language, ", ")
        // Each call replaces the listener with one bound to this call's parking, so a click always
        // opens the area shown last.
        openButton.setOnClickListener { onOpen(parking) }
        show()
    }

    fun hideParking() {
        // Clearing parking together with hiding keeps the property in line with what is on screen.
        parking = null
        hide()
    }
}
