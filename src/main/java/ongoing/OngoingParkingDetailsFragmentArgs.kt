/*
 * Carries the one required navigation argument of a parking-details screen, the session id.
 * fromBundle rebuilds it from a Bundle and rejects missing or null input.
 */
package ongoing

import android.os.Bundle
import androidx.navigation.NavArgs

data class OngoingParkingDetailsFragmentArgs(
        val parkingSessionId: String
): NavArgs {

    @Suppress("unchecked_cast", "deprecation")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OngoingParkingDetailsFragmentArgs {
            bundle.classLoader = OngoingParkingDetailsFragmentArgs::class.java.classLoader
            val __parkingSessionId : String?
            if (bundle.containsKey("parkingSessionId")) {
                __parkingSessionId = bundle.getString("parkingSessionId")
                if (__parkingSessionId == null) {
                    throw IllegalArgumentException("Argument \"parkingSessionId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parkingSessionId\" is missing and does not have an android:defaultValue")
            }
            return OngoingParkingDetailsFragmentArgs(__parkingSessionId)
        }
    }
}
