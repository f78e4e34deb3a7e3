/*
 * Builds navigation actions toward the refeed parking screen in two ways. The id-only variant
 * delegates to ParkingNavigationActions. The other wraps a Parking, an optional session id and a
 * refeed flag in a private NavDirections, which packs them into a Bundle under the keys "parking",
 * "parkingSessionId" and "isRefeedCase".
 */
package ongoing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources7.AddPaymentListNavIds
import app.resources7.ParkingNavigationActions
import ch.tcs.android.parking2020.data.domain.Parking
import java.io.Serializable

class OpenRefeedParkingScreenDirections {
    /**
     * As a data class it gets value equality over the three arguments.
     */
    private data class OpenRefeedParkingScreen(
        private val parking: Parking,
        private val parkingSessionId: String?,
        private val isRefeedCase: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = AddPaymentListNavIds.open_refeed_parking_screen

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
                val result = Bundle()
                // The check runs on each getArguments call and prefers Parcelable over
                // Serializable; if Parking is neither, the exception is thrown when arguments are
                // requested, not when the action is built.
                if (Parcelable::class.java.isAssignableFrom(Parking::class.java)) {
                    result.putParcelable("parking", this.parking as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Parking::class.java)) {
                    result.putSerializable("parking", this.parking as Serializable)
                } else {
                    throw UnsupportedOperationException(Parking::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isRefeedCase", this.isRefeedCase)
                // A null session id is stored as a present key with a null value.
                result.putString("parkingSessionId", this.parkingSessionId)
                return result
            }
    }

    companion object {
        fun actionOpenRefeedParkingScreenById(parkingSessionId: String): NavDirections = ParkingNavigationActions.openRefeedParkingScreenById(parkingSessionId)

        fun actionOpenRefeedParkingScreen(
            parking: Parking,
            parkingSessionId: String?,
            isRefeedCase: Boolean
        ): NavDirections = OpenRefeedParkingScreen(parking, parkingSessionId, isRefeedCase)
    }
}
