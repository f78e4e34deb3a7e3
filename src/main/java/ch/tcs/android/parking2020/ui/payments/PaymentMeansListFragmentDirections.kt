/*
 * Builds the NavDirections that the payment means list screen hands to the navigation controller.
 * Most factory methods pass their arguments unchanged to ParkingNavigationActions, so those
 * destinations and argument bundles are defined there and shared with other screens. The last two
 * methods instead wrap an AddPaymentListNavIds action id in ActionOnlyNavDirections, which carries
 * the id and no arguments.
 */
package ch.tcs.android.parking2020.ui.payments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.domain.Vehicle
import app.resources7.AddPaymentListNavIds
import app.resources7.ParkingNavigationActions

/**
 * The private constructor blocks instances, so callers only use the companion functions.
 */
class PaymentMeansListFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalOngoingOffStreetFragment(
      parkingSessionId: String
    ): NavDirections = ParkingNavigationActions.actionGlobalOngoingOffStreetFragment(parkingSessionId)

    public fun openCreditFragment(): NavDirections = ParkingNavigationActions.openCreditFragment()

    public fun openCreditInput(code: String?): NavDirections =
        ParkingNavigationActions.openCreditInput(code)

    public fun openEndParking(parkingSessionId: String): NavDirections =
        ParkingNavigationActions.openEndParking(parkingSessionId)

    public fun openMainMapScreen(): NavDirections = ParkingNavigationActions.openMainMapScreen()

    public fun openOngoingParkingDetails(parkingSessionId: String): NavDirections =
        ParkingNavigationActions.openOngoingParkingDetails(parkingSessionId)

    /**
     * parkingSessionId may be null here and is forwarded as is, unlike the other session-id
     * methods, which require a value.
     */
    public fun openOngoingWebParkingDetails(
      parking: Parking,
      vehicle: Vehicle,
      parkingSessionId: String?
    ): NavDirections = ParkingNavigationActions.openOngoingWebParkingDetails(parking, vehicle,
        parkingSessionId)

    public fun openParkingPdfPreview(pdfLocalPath: String): NavDirections =
        ParkingNavigationActions.openParkingPdfPreview(pdfLocalPath)

    public fun openParkingSettings(): NavDirections = ParkingNavigationActions.openParkingSettings()

    public fun openWebviewGlobal(url: String): NavDirections =
        ParkingNavigationActions.openWebviewGlobal(url)

    /**
     * These two directions carry only an action id, so navigating with them passes no arguments to
     * the destination.
     */
    public fun actionOpenTos(): NavDirections =
        ActionOnlyNavDirections(AddPaymentListNavIds.action_open_tos)

    public fun actionAddPaymentList(): NavDirections =
        ActionOnlyNavDirections(AddPaymentListNavIds.action_add_payment_list)
  }
}
