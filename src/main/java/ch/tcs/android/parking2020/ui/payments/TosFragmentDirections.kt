/*
 * Builds the NavDirections used to navigate away from the terms-of-service screen. Most methods
 * pass their arguments unchanged to ParkingNavigationActions, so the destinations and argument
 * bundles come from there. The final method wraps an AddPaymentListNavIds action id in
 * ActionOnlyNavDirections, which carries no arguments. Unlike the payment list directions, this
 * set has no terms-of-service action.
 */
package ch.tcs.android.parking2020.ui.payments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.domain.Vehicle
import app.resources7.AddPaymentListNavIds
import app.resources7.ParkingNavigationActions

/**
 * The private constructor means only the companion functions are used.
 */
class TosFragmentDirections private constructor() {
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
     * parkingSessionId is nullable here and is passed through unchanged.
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
     * This direction carries only the action id and no argument bundle.
     */
    public fun actionAddPaymentList(): NavDirections =
        ActionOnlyNavDirections(AddPaymentListNavIds.action_add_payment_list)
  }
}
