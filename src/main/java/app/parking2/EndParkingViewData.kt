/*
 * Holds the already formatted texts the end-parking screen shows, plus a provider flag.
 */
package app.parking2

import android.text.SpannedString

data class EndParkingViewData(
        val parkingTitle: String,
        val parkingAddress: String,
        val vehicleName: String,
        val checkInDate: String,
        val checkOutDate: String,
        val duration: String,
        val price: SpannedString,
        val isParcandi: Boolean
)
