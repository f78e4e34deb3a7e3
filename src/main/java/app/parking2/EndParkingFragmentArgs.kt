/*
 * Rebuilds the end-parking screen's single navigation argument, a parking session id, from a
 * Bundle. It throws IllegalArgumentException when the key is absent or holds null.
 */
package app.parking2

import android.os.Bundle
import androidx.navigation.NavArgs

data class EndParkingFragmentArgs(
        val parkingSessionId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EndParkingFragmentArgs {
            // The class loader is set before any read so the bundle can unmarshal its values with
            // this class's loader.
            bundle.classLoader = EndParkingFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("parkingSessionId")) {
                throw IllegalArgumentException("Required argument \"parkingSessionId\" is missing and does not have an android:defaultValue")
            } else {
                val parkingSessionId = bundle.getString("parkingSessionId")
                if (parkingSessionId == null) {
                    throw IllegalArgumentException("Argument \"parkingSessionId\" is marked as non-null but was passed a null value.")
                } else {
                    return EndParkingFragmentArgs(parkingSessionId)
                }
            }
        }
    }

}
