/*
 * Rebuilds the navigation arguments of a web check-in screen from a Bundle. All three keys must be
 * present, or IllegalArgumentException is thrown. The parking and vehicle values must also be
 * non-null, while parkingSessionId may hold null.
 */
package parking.checkin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.domain.Vehicle
import java.io.Serializable

data class ParkingWebCheckInFragmentArgs(
    val parking: Parking,
    val vehicle: Vehicle,
    val parkingSessionId: String?
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ParkingWebCheckInFragmentArgs {
            // The class loader is set before any read, so values of the app's own Parcelable or
            // Serializable classes can be unmarshalled from the bundle.
            bundle.classLoader = ParkingWebCheckInFragmentArgs::class.java.classLoader
            val __parking : Parking?
            if (bundle.containsKey("parking")) {
                // This reflection check depends only on the type, not on the bundle contents. If
                // Parking is neither Parcelable nor Serializable, every call fails here with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Parking::class.java) || Serializable::class.java.isAssignableFrom(Parking::class.java)) {
                    // The untyped Bundle.get is deprecated, which is why the function suppresses
                    // DEPRECATION. A value of another class would fail this cast with
                    // ClassCastException.
                    __parking = bundle.get("parking") as Parking?
                    if (__parking == null) {
                        throw IllegalArgumentException("Argument \"parking\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Parking::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parking\" is missing and does not have an android:defaultValue")
            }
            val __vehicle : Vehicle?
            if (bundle.containsKey("vehicle")) {
                // Vehicle goes through the same type check, presence check and null check as
                // Parking.
                if (Parcelable::class.java.isAssignableFrom(Vehicle::class.java) || Serializable::class.java.isAssignableFrom(Vehicle::class.java)) {
                    __vehicle = bundle.get("vehicle") as Vehicle?
                    if (__vehicle == null) {
                        throw IllegalArgumentException("Argument \"vehicle\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Vehicle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vehicle\" is missing and does not have an android:defaultValue")
            }
            val __parkingSessionId : String?
            if (bundle.containsKey("parkingSessionId")) {
                // Only the key has to exist. getString returns null for a stored null, and that
                // null is kept, since parkingSessionId is nullable.
                __parkingSessionId = bundle.getString("parkingSessionId")
            } else {
                throw IllegalArgumentException("Required argument \"parkingSessionId\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed in declaration order, so the data class equality and copy work
            // on the validated values.
            return ParkingWebCheckInFragmentArgs(__parking, __vehicle, __parkingSessionId)
        }
    }
}
