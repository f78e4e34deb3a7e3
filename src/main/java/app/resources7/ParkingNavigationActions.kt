/*
 * Builds NavDirections for parking screens. The companion's factory functions are the only way to
 * create them. Each returns a private data class that pairs a fixed navigation action id with a
 * Bundle of its arguments, keyed by argument name. Actions without arguments use
 * ActionOnlyNavDirections instead. Because these are data classes, two directions with the same
 * arguments are equal.
 */
package app.resources7

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.domain.Vehicle
import com.valneZa.tcs.R
import java.io.Serializable

class ParkingNavigationActions {

    companion object {

        /**
         * Callers see only NavDirections; the concrete class stays private.
         */
        fun openEndParking(parkingSessionId: String): NavDirections = OpenEndParking(parkingSessionId)

        fun openOngoingParkingDetails(parkingSessionId: String): NavDirections =
            OpenOngoingParkingDetails(parkingSessionId)

        fun actionGlobalOngoingOffStreetFragment(parkingSessionId: String): NavDirections =
            ActionGlobalOngoingOffStreetFragment(parkingSessionId)

        /**
         * The session id may be null and is then stored as null under its key.
         */
        fun openOngoingWebParkingDetails(parking: Parking, vehicle: Vehicle, parkingSessionId: String?): NavDirections =
            OpenOngoingWebParkingDetails(parking, vehicle, parkingSessionId)

        fun openWebviewGlobal(url: String): NavDirections = OpenWebviewGlobal(url)

        fun openCreditInput(code: String?): NavDirections = OpenCreditInput(code)

        fun openRefeedParkingScreenById(parkingSessionId: String): NavDirections =
            OpenRefeedParkingScreenById(parkingSessionId)

        /**
         * No arguments are attached; only the action id is used.
         */
        fun openParkingSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.open_parking_settings)

        fun openCreditFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.open_credit_fragment)

        fun openMainMapScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.open_main_map_screen)

        fun openParkingPdfPreview(pdfLocalPath: String): NavDirections =
            OpenParkingPdfPreview(pdfLocalPath)
    }

    /**
     * A new Bundle is built on every getArguments call, so callers may modify it freely.
     */
    private data class OpenEndParking(private val parkingSessionId: String) : NavDirections {
        override fun getActionId(): Int = R.id.open_end_parking
        override fun getArguments(): Bundle {
                return Bundle().also {
                    it.putString("parkingSessionId", parkingSessionId)
                }
            }
    }

    private data class OpenOngoingParkingDetails(private val parkingSessionId: String) : NavDirections {
        override fun getActionId(): Int = R.id.open_ongoing_parking_details
        override fun getArguments(): Bundle {
                return Bundle().also {
                    it.putString("parkingSessionId", parkingSessionId)
                }
            }
    }

    private data class OpenOngoingWebParkingDetails(
        private val parking: Parking,
        private val vehicle: Vehicle,
        private val parkingSessionId: String?
    ) : NavDirections {

        override fun getActionId(): Int = R.id.open_ongoing_web_parking_details
        override fun getArguments(): Bundle {
                return Bundle().also {
                    // Checked at runtime, on each getArguments call rather than at construction.
                    // Parcelable is preferred over Serializable, and if the class implements
                    // neither, an UnsupportedOperationException is thrown.
                    if (Parcelable::class.java.isAssignableFrom(Parking::class.java)) {
                        it.putParcelable("parking", parking as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(Parking::class.java)) {
                        it.putSerializable("parking", parking as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            Parking::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }

                    // Same check for Vehicle, done after parking is stored. A throw here discards
                    // the partly filled Bundle.
                    if (Parcelable::class.java.isAssignableFrom(Vehicle::class.java)) {
                        it.putParcelable("vehicle", vehicle as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(Vehicle::class.java)) {
                        it.putSerializable("vehicle", vehicle as Serializable)
                    } else {
                        throw UnsupportedOperationException(
                            Vehicle::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }

                    // Null is allowed and is stored as a null entry.
                    it.putString("parkingSessionId", parkingSessionId)
                }
            }
    }

    private data class ActionGlobalOngoingOffStreetFragment(private val parkingSessionId: String) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_global_ongoingOffStreetFragment
        override fun getArguments(): Bundle {
                return Bundle().also {
                    it.putString("parkingSessionId", parkingSessionId)
                }
            }
    }

    private data class OpenWebviewGlobal(private val url: String) : NavDirections {
        override fun getActionId(): Int = R.id.open_webview_global
        override fun getArguments(): Bundle {
                return Bundle().also {
                    it.putString("url", url)
                }
            }
    }

    /**
     * A null code is stored under the "code" key as null.
     */
    private data class OpenCreditInput(private val code: String?) : NavDirections {
        override fun getActionId(): Int = R.id.open_credit_input
        override fun getArguments(): Bundle {
                return Bundle().also {
                    it.putString("code", code)
                }
            }
    }

    private data class OpenRefeedParkingScreenById(private val parkingSessionId: String) : NavDirections {
        /**
         * Uses the same action id and argument key as OpenOngoingParkingDetails. It differs only
         * in type, which affects equals.
         */
        override fun getActionId(): Int = R.id.open_ongoing_parking_details
        override fun getArguments(): Bundle =
            Bundle().also {
                it.putString("parkingSessionId", parkingSessionId)
            }
    }

    /**
     * The path is passed as a plain string argument; the file is not checked here.
     */
    private data class OpenParkingPdfPreview(private val pdfLocalPath: String) : NavDirections {
        override fun getActionId(): Int = R.id.open_parking_pdf_preview
        override fun getArguments(): Bundle {
                return Bundle().also {
                    it.putString("pdfLocalPath", pdfLocalPath)
                }
            }
    }

}
