/*
 * Builds NavDirections for the add-payment screen by passing each call, with its arguments
 * unchanged, to the factory of the same name on ParkingNavigationActions. The private constructor
 * leaves the companion object as the only way to use it. Nothing is stored, so calls may be made
 * in any order.
 */
package ch.tcs.android.parking2020.ui.payments

import androidx.navigation.NavDirections
import app.resources7.ParkingNavigationActions
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.domain.Vehicle

class AddPaymentFragmentDirections private constructor() {
    companion object {
        fun actionGlobalOngoingOffStreetFragment(parkingSessionId: String): NavDirections {
            return ParkingNavigationActions.actionGlobalOngoingOffStreetFragment(parkingSessionId)
        }

        fun openCreditFragment(): NavDirections {
            return ParkingNavigationActions.openCreditFragment()
        }

        /**
         * code is nullable and is passed on as given, so any null handling belongs to the target
         * factory.
         */
        fun openCreditInput(code: String?): NavDirections {
            return ParkingNavigationActions.openCreditInput(code)
        }

        fun openEndParking(parkingSessionId: String): NavDirections {
            return ParkingNavigationActions.openEndParking(parkingSessionId)
        }

        fun openMainMapScreen(): NavDirections {
            return ParkingNavigationActions.openMainMapScreen()
        }

        fun openOngoingParkingDetails(parkingSessionId: String): NavDirections {
            return ParkingNavigationActions.openOngoingParkingDetails(parkingSessionId)
        }

        /**
         * Only parkingSessionId may be null here, while parking and vehicle are required.
         */
        fun openOngoingWebParkingDetails(parking: Parking, vehicle: Vehicle, parkingSessionId: String?): NavDirections {
            return ParkingNavigationActions.openOngoingWebParkingDetails(parking, vehicle, parkingSessionId)
        }

        fun openParkingPdfPreview(pdfLocalPath: String): NavDirections {
            return ParkingNavigationActions.openParkingPdfPreview(pdfLocalPath)
        }

        fun openParkingSettings(): NavDirections {
            return ParkingNavigationActions.openParkingSettings()
        }

        fun openWebviewGlobal(url: String): NavDirections {
            return ParkingNavigationActions.openWebviewGlobal(url)
        }
    }
}
