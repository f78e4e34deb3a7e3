/*
 * Rebuilds the parking history screen's navigation arguments from a Bundle and accepts only a
 * historyType value that is present and non-null.
 */
package app.data

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ch.tcs.android.parking2020.misc.enums.ParkingHistoryType
import java.io.Serializable

data class ParkingHistoryItemsFragmentArgs(
        public val historyType: ParkingHistoryType
) : NavArgs {

        companion object {
                @JvmStatic
                fun fromBundle(bundle: Bundle): app.data.ParkingHistoryItemsFragmentArgs {
                        // The bundle's class loader is set to this class's loader before reading,
                        // so a Parcelable or Serializable value stored under historyType can be
                        // resolved.
                        bundle.setClassLoader(app.data.ParkingHistoryItemsFragmentArgs::class.java.
                                getClassLoader())
                        val __historyType : ParkingHistoryType?
                        if (bundle.containsKey("historyType")) {
                                // This type test depends only on ParkingHistoryType, not on the
                                // bundle's contents, so a type that implements neither interface
                                // fails on every call.
                                if (Parcelable::class.java.isAssignableFrom(ParkingHistoryType::class.
                                                java) ||
                                        Serializable::class.java.isAssignableFrom(ParkingHistoryType::
                                                class.java)) {
                                        // A stored null passes this cast and is rejected just
                                        // below, while a value of some other type fails here with
                                        // ClassCastException.
                                        __historyType = bundle.get("historyType") as ParkingHistoryType?
                                } else {
                                        throw UnsupportedOperationException(ParkingHistoryType::
                                                class.java.getName() +
                                                " must implement Parcelable or Serializable or must be an Enum.")
                                }
                                if (__historyType == null) {
                                        throw IllegalArgumentException("Argument \"historyType\" is marked as " +
                                                "non-null but was passed a null value.")
                                }
                        } else {
                                // An absent key is an error rather than a fallback, so callers
                                // must always put historyType in the bundle.
                                throw IllegalArgumentException("Required argument \"historyType\" is " +
                                        "missing and does not have an android:defaultValue")
                        }
                        return app.data.ParkingHistoryItemsFragmentArgs(__historyType)
                }
        }
}
