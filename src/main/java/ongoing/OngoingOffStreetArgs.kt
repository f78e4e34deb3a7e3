/*
 * Navigation arguments for an ongoing off-street parking screen, holding one required session id
 * that is read from a Bundle.
 */
package ongoing

import android.os.Bundle
import androidx.navigation.NavArgs

data class OngoingOffStreetArgs(val parkingSessionId: String) : NavArgs {
  override fun toString(): String {
    return "OngoingOffStreetFragmentArgs(parkingSessionId=" + parkingSessionId + ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OngoingOffStreetArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = OngoingOffStreetArgs::class.java.classLoader
      if (!bundle.containsKey("parkingSessionId")) {
        throw IllegalArgumentException("Required argument \"parkingSessionId\" is missing and does not have an android:defaultValue")
      } else {
        val parkingSessionId = bundle.getString("parkingSessionId")
        // A key that is present but mapped to null is rejected separately from a missing key.
        if (parkingSessionId == null) {
          throw IllegalArgumentException("Argument \"parkingSessionId\" is marked as non-null but was passed a null value.")
        }
        return OngoingOffStreetArgs(parkingSessionId)
      }
    }
  }
}
