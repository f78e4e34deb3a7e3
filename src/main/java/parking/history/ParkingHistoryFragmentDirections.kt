/*
 * Builds the navigation action that opens the parking history items screen for a given
 * ParkingHistoryType. The outer constructor is private, so the companion factory is the only entry
 * point. It wraps the type in a data class that supplies the action id and argument bundle.
 */
package parking.history

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ch.tcs.android.parking2020.misc.enums.ParkingHistoryType
import resources.R
import java.io.Serializable

class ParkingHistoryFragmentDirections private constructor() {
    companion object {
        fun openParkingHistoryItems(historyType: ParkingHistoryType): NavDirections {
            return OpenParkingHistoryItemsDest(historyType)
        }
    }

    private data class OpenParkingHistoryItemsDest(
        private val historyType: ParkingHistoryType
    ) : NavDirections {
        override fun getActionId(): Int = R.id.open_parking_history_items_dest
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The storage branch is chosen at run time from the class itself, under the key
            // historyType. A type that is neither Parcelable nor Serializable throws only when the
            // arguments are requested.
            if (Parcelable::class.java.isAssignableFrom(ParkingHistoryType::class.java)) {
                result.putParcelable("historyType", this.historyType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ParkingHistoryType::class.java)) {
                result.putSerializable("historyType", this.historyType as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ParkingHistoryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }
}
