/*
 * Reads the optional vehicle argument for the car dialog from a navigation Bundle, pairing with
 * CarDirections, which writes it under the same key.
 */
package parking.vehicle

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ch.tcs.android.parking2020.data.api.VehicleApi
import java.io.Serializable

data class CarDialogFragmentArgs(
    val vehicle: VehicleApi? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CarDialogFragmentArgs {
            // Sets this class's loader so a parcelled VehicleApi can be restored from the bundle.
            bundle.classLoader = CarDialogFragmentArgs::class.java.classLoader
            val __vehicle : VehicleApi?
            if (bundle.containsKey("vehicle")) {
                if (Parcelable::class.java.isAssignableFrom(VehicleApi::class.java)
                        || Serializable::class.java.isAssignableFrom(VehicleApi::class.java)) {
                    __vehicle = bundle.get("vehicle") as VehicleApi?
                } else {
                    throw UnsupportedOperationException(VehicleApi::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __vehicle = null
            }
            return CarDialogFragmentArgs(__vehicle)
        }
    }
}
