/*
 * Holds the check-in screen's navigation arguments and rebuilds them from a Bundle. fromBundle
 * reads the keys parking, isRefeedCase and parkingSessionId, which are the same keys
 * ParkingNavDirections writes for its refeed action, so renaming a key on one side breaks the
 * other.
 */
package parking.checkin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ch.tcs.android.parking2020.data.domain.Parking
import java.io.Serializable

data class ParkingCheckInFragmentArgs(
    val parking: Parking,
    val parkingSessionId: String?,
    val isRefeedCase:Boolean
) : NavArgs {
    @Suppress("CYCLOMATIC_COMPLEXITY_METHOD", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingCheckInFragmentArgs {
            // The class loader is set so that Parcelable values in the bundle can be unmarshalled
            // with this app's classes.
            bundle.classLoader = ParkingCheckInFragmentArgs::class.java.classLoader
            val __parking : Parking?
            if (bundle.containsKey("parking")) {
                // If Parking is neither Parcelable nor Serializable, this throws
                // UnsupportedOperationException, while a missing key throws
                // IllegalArgumentException.
                if (Parcelable::class.java.isAssignableFrom(Parking::class.java) || Serializable::class
                    .java.isAssignableFrom(Parking::class.java)
                ) {
                    __parking = bundle.get("parking") as Parking?
                    if (__parking == null)
                        // A key that is present but holds a null value is rejected just like a
                        // missing one.
                        throw IllegalArgumentException("Argument \"parking\" is marked as non-null but was passed a null value.")
                } else
                    throw UnsupportedOperationException(Parking::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else
                throw IllegalArgumentException("Required argument \"parking\" is missing and does not have an android:defaultValue")
            // This key is optional and falls back to false when it is absent.
            val __isRefeedCase : Boolean =
                if (bundle.containsKey("isRefeedCase")) bundle.getBoolean("isRefeedCase")
                else false
            val __parkingSessionId : String?
            if (bundle.containsKey("parkingSessionId")) {
                __parkingSessionId = bundle.getString("parkingSessionId")
            } else
                throw IllegalArgumentException("Required argument \"parkingSessionId\" is missing and does not have an android:defaultValue")
            return ParkingCheckInFragmentArgs(__parking, __parkingSessionId, __isRefeedCase)
        }
    }
}
