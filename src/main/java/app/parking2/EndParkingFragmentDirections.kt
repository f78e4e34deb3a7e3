/*
 * Provides the end-parking screen's one outgoing navigation, an argument-free action to the
 * parking history options destination.
 */
package app.parking2

import app.resources7.AddPaymentListNavIds
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class EndParkingFragmentDirections private constructor() {
    companion object {
        @JvmStatic
        fun toParkingHistoryOptions(): NavDirections {
            return ActionOnlyNavDirections(AddPaymentListNavIds.action_endParkingFragment_to_parking_history_options_dest)
        }
    }
}
