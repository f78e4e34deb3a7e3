/*
 * Provides the navigation action that opens the car dialog, carrying the optional vehicle under
 * the vehicle key that CarDialogFragmentArgs reads.
 */
package parking.vehicle

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources7.AddPaymentListNavIds
import ch.tcs.android.parking2020.data.api.VehicleApi
import java.io.Serializable

class CarDirections {
    private data class ActionOpenCarDialog(
        val vehicle: VehicleApi? = null
    ) : NavDirections {
        override fun getActionId(): Int = AddPaymentListNavIds.action_open_car_dialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(VehicleApi::class.java)) {
                    result.putParcelable("vehicle", this.vehicle as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(VehicleApi::class.java)) {
                    result.putSerializable("vehicle", this.vehicle as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionOpenCarDialog(vehicle: VehicleApi?): NavDirections =
                ActionOpenCarDialog(vehicle)
    }
}
