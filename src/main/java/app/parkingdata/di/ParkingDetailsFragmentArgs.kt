/*
 * Reads the parking details screen's navigation argument from a Bundle, requiring a non-null
 * Parking under the key "parking".
 */
package app.parkingdata.di

import android.os.Bundle
import android.os.Parcelable
import ch.tcs.android.parking2020.data.domain.Parking
import java.io.Serializable
import androidx.navigation.NavArgs

data class ParkingDetailsFragmentArgs(
    val parking: Parking
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingDetailsFragmentArgs {
            val parking: Parking?

            bundle.classLoader = ParkingDetailsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("parking")) {
                // Checked by reflection at run time; if Parking is neither Parcelable nor
                // Serializable, this throws UnsupportedOperationException even though the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(Parking::class.java) || Serializable::class.java.isAssignableFrom(Parking::class.java)) {
                    parking = bundle["parking"] as Parking?
                    if (parking == null) {
                        throw IllegalArgumentException("Argument \"parking\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Parking::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parking\" is missing and does not have an android:defaultValue")
            }

            return ParkingDetailsFragmentArgs(parking)
        }
    }
}
