/*
 * Builds NavDirections for the check-in flow. The companion factories return these objects: one
 * direction that is only an action ID, two private data classes that pack parking, vehicle,
 * session ID and the refeed flag into a Bundle when the Bundle is requested, and one direction
 * delegated to ParkingNavigationActions. The Bundle keys must match what each destination reads,
 * and ParkingCheckInFragmentArgs.fromBundle reads parking, parkingSessionId and isRefeedCase.
 */
package parking.checkin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources7.ParkingNavigationActions
import app.resources.R
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.domain.Vehicle
import java.io.Serializable

class ParkingNavDirections {
    companion object {
        /**
         * This direction carries only the action ID, with an empty argument Bundle.
         */
        fun actionAddPaymentList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_add_payment_list)

        /**
         * Nothing is serialized here, because the Bundle is built later when getArguments is
         * called.
         */
        fun toCheckinRefeed(
            parking: Parking,
            parkingSessionId: String?,
            isRefeedCase: Boolean,
        ): NavDirections = ActionCheckinDestToCheckinRefeed(parking, parkingSessionId, isRefeedCase)

        fun toParkingWebCheckin(
            parking: Parking,
            vehicle: Vehicle,
            parkingSessionId: String?
        ): NavDirections = ActionParkingWebCheckin(parking, vehicle, parkingSessionId)

        /**
         * Unlike the other factories, this one needs a non-null session ID and hands the whole
         * direction to ParkingNavigationActions.
         */
        fun toParkingSessionAction(parkingSessionId: String): NavDirections =
            ParkingNavigationActions.openOngoingParkingDetails(parkingSessionId)
    }

    @Suppress("CYCLOMATIC_COMPLEXITY_METHOD", "DEPRECATION")
    private data class ActionParkingWebCheckin(
        val parking: Parking,
        val vehicle: Vehicle,
        val parkingSessionId: String?
    ) : NavDirections {
        override fun getArguments(): Bundle {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a Parking that implements both is
                // stored as a Parcelable. If it implements neither, the exception is thrown when
                // getArguments runs, not when the factory is called.
                if (Parcelable::class.java.isAssignableFrom(Parking::class.java)) {
                    result.putParcelable("parking", this.parking as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Parking::class.java)) {
                    result.putSerializable("parking", this.parking as Serializable)
                } else {
                    throw UnsupportedOperationException(Parking::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Vehicle::class.java)) {
                    result.putParcelable("vehicle", this.vehicle as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Vehicle::class.java)) {
                    result.putSerializable("vehicle", this.vehicle as Serializable)
                } else {
                    throw UnsupportedOperationException(Vehicle::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key is written even when the session ID is null, so the key is always
                // present in the Bundle.
                result.putString("parkingSessionId", this.parkingSessionId)
                return result
            }

        override fun getActionId(): Int =
            R.id.action_parking_web_checkin
    }

    @Suppress("CYCLOMATIC_COMPLEXITY_METHOD", "DEPRECATION")
    private data class ActionCheckinDestToCheckinRefeed(
        val parking: Parking,
        val parkingSessionId: String?,
        val isRefeedCase: Boolean
    ) : NavDirections {
        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Parking::class.java)) {
                    result.putParcelable("parking", this.parking as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Parking::class.java)) {
                    result.putSerializable("parking", this.parking as Serializable)
                } else {
                    throw UnsupportedOperationException(Parking::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Both keys are always written, which satisfies fromBundle's rule that
                // parkingSessionId must be present, and a null session ID is stored as a null
                // string.
                result.putBoolean("isRefeedCase", this.isRefeedCase)
                result.putString("parkingSessionId", this.parkingSessionId)
                return result
            }

        override fun getActionId(): Int =
            R.id.action_checkin_dest_to_checkin_refeed
    }
}
