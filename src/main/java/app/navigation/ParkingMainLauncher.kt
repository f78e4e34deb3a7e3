/*
 * Opens the parking main activity either on its credit flow, passing a possibly null credit code,
 * or on a parking area.
 */
package app.navigation

import android.content.Context
import android.content.Intent

import ch.tcs.android.parking2020.ui.main.ParkingMainActivity

class ParkingMainLauncher(private val activityContext: Context) {

    fun openCreditCode(creditCode: String?) {
        activityContext.startActivity(
            Intent(activityContext, ParkingMainActivity::class.java).apply {
                putExtra("KEY_CREDIT_CODE", creditCode)
                putExtra("KEY_SHOULD_OPEN_CREDIT", true)
            }
        )
    }

    fun openParkingArea(parkingAreaId: String? = null) {
        activityContext.startActivity(Intent(activityContext, ParkingMainActivity::class.java).apply {
            // With no id, the activity starts with no area extra at all.
            parkingAreaId?.let { putExtra("KEY_PARKING_AREA_ID", parkingAreaId) }
        })
    }
}
