/*
 * Drives in-app navigation for the parking main activity through the NavController of its nav host
 * fragment, and also launches the few system or external screens outside that graph. Most methods
 * turn their arguments into generated NavDirections or into a destination id plus a Bundle. They
 * then hand these to navigate or navigateTo, which log an IllegalArgumentException instead of
 * crashing. Several methods read the current destination first and either pick a matching action
 * or do nothing. Graph calls only work once the activity's layout that holds the nav host exists.
 */
package app.navigation

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import androidx.fragment.app.Fragment

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation

import cards.pay.paycardsrecognizer.sdk.Card

import ch.tcs.android.parking2020.data.api.VehicleApi
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.domain.Vehicle
import ch.tcs.android.parking2020.misc.enums.ParkingHistoryType
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import ch.tcs.android.parking2020.ui.payments.AddPaymentListFragmentDirections
import ch.tcs.android.parking2020.ui.payments.AddPaymentType
import ch.tcs.android.parking2020.ui.payments.PaymentMeansListFragmentDirections
import ch.tcs.android.parking2020.ui.payments.TosFragmentDirections
import ch.tcs.android.tcsframework.misc.language.LocaleManager

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

import app.parking.map2.ParkingAnalyticsTracker
import app.parking.NavigationIntents
import app.parking2.EndParkingFragmentDirections
import app.resources7.ParkingNavigationActions
import parking.R
import app.parking.analytics.AnalyticsNames
import app.cars.ParkingNavigation
import parking.vehicle.CarDirections
import parking.checkin.ParkingNavDirections
import parking.history.ParkingHistoryFragmentDirections
import parking.getFormattedAddress
import ongoing.OpenRefeedParkingScreenDirections

import java.util.Locale

class ParkingNavigator(
    private val activity: ParkingMainActivity,
    private val analyticsTracker: ParkingAnalyticsTracker
) {

    /**
     * Looked up lazily on first use, because the nav host view only exists after the activity has
     * set its content; a lookup at construction would fail.
     */
    private val navController by lazy { Navigation.findNavController(activity, R.id.apmNavHostFragment) }

    fun openParking(parking: Parking, securedSessionId: String? = null) {
        navigate(ParkingNavigation.openParkingCheckin(parking, securedSessionId, false))
    }

    fun openParkingSummary(parking: Parking) {
        navigate(ParkingNavigation.openParkingDetails(parking))
    }

    fun openHome() {
        navigate(ParkingNavigationActions.openMainMapScreen())
    }

    fun openParkingSearch() {
        navigate(ParkingNavigationActions.openMainMapScreen())
    }

    fun openPdfPreview(pdfLocalPath: String) {
        val bundle = Bundle().also {
            // The key must match the argument name the destination reads from its arguments.
            it.putString("pdfLocalPath", pdfLocalPath)
        }

        navigateTo(R.id.pdfPreviewFragment, bundle)
    }

    fun openOngoingParkingDetails(parking: Parking, vehicle: Vehicle, parkingSessionId: String?) {
        val bundle = Bundle().also {
            // Parking and Vehicle go in as Serializable; a null parkingSessionId is stored as a
            // null string entry.
            it.putSerializable("parking", parking)
            it.putSerializable("vehicle", vehicle)
            it.putString("parkingSessionId", parkingSessionId)
        }

        navigateTo(R.id.open_ongoing_web_parking_details, bundle)
    }

    fun openParkingSession(parking: Parking, vehicle: Vehicle) {
        navigate(
            ParkingNavDirections.toParkingWebCheckin(parking, vehicle, null)
        )
    }

    fun startPlaceSearch(fragment: Fragment, requestCode: Int) {
        val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)
        // The full-screen Places autocomplete returns only the id, name, coordinates and address,
        // and it only suggests places in the two listed countries.
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
            .setCountries(listOf("CH", "LI"))
            .build(fragment.requireContext())
        // The picked place comes back to the fragment's onActivityResult under requestCode.
        // Analytics is recorded right after launching, whether or not a place is chosen.
        fragment.startActivityForResult(intent, requestCode)
        analyticsTracker.trackSearchSelected(AnalyticsNames.placeSearch())
    }

    fun openLink(url: String) {
        navigate(ParkingNavigationActions.openWebviewGlobal(url))
    }

    fun openParkingDestination(parking: Parking, secureParkingSessionId: String?) {
        // The refeed action depends on the screen: from ongoing details it opens the refeed
        // screen, and from check-in it goes through toCheckinRefeed. From any other destination,
        // or with no destination, nothing happens.
        when (navController.currentDestination?.id) {
            R.id.parking_ongoing_details_dest -> navigate(OpenRefeedParkingScreenDirections.actionOpenRefeedParkingScreen(parking, secureParkingSessionId, true))
            R.id.parking_checkin_dest -> navigate(ParkingNavDirections.toCheckinRefeed(parking, secureParkingSessionId, true))
            else -> Unit
        }
    }

    fun openOnboarding() =
        navigateToDestination(R.id.tosFragment)

    fun openDashboard() {
        // No graph navigation happens here: finishing the activity returns the user to whatever
        // screen sat beneath it in the task.
        activity.finish()
    }

    fun openRoute(parking: Parking, parkingDestination: String?) {
        // A null destination means no route is opened; the parking's address only supplies the
        // title.
        if (parkingDestination != null) {
            val language = LocaleManager.getSelectedLanguage(activity).uppercase(Locale.getDefault())
            val toLocationAddress = parking.getFormattedAddress(language)
            NavigationIntents.navigateToAddress(
                context = activity,
                address = parkingDestination.orEmpty(),
                title = toLocationAddress.orEmpty()
            )
        }
    }

    fun openWebView(url: String) {
        val bundle = Bundle().also {
            it.putString("url", url)
        }

        navigateTo(R.id.open_webview_global, bundle)
    }

    fun openAppSettings() {
        NavigationIntents.openAppSettings(activity)
    }

    fun openTos() {
        navigateToDestination(R.id.tosFragment)
    }

    fun openLocationSettings() {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    fun openPaymentsList() {
        navigateToDestination(R.id.action_open_payments_list)
    }

    fun openAddPayment(type: AddPaymentType, card: Card? = null) {
        navigate(AddPaymentListFragmentDirections.actionAddPaymentListFragmentToAddPaymentFragment(type, card))
    }

    fun openCreditInput(code: String? = null) {
        val bundle = Bundle().also {
            // A null code is still put in the bundle, so the destination receives the key with no
            // value.
            it.putString("code", code)
        }

        navigateTo(R.id.open_credit_input, bundle)
    }

    fun openParkingHistory(type: ParkingHistoryType) {
        navigate(ParkingHistoryFragmentDirections.openParkingHistoryItems(type))
    }

    fun openPaymentDetails(paymentId: String?, isNewFlow: Boolean = false) {
        // With a null payment id nothing happens; otherwise isNewFlow picks the ongoing off-street
        // screen over the parking session action.
        paymentId?.let {
            navigate(
                if (!isNewFlow) ParkingNavDirections.toParkingSessionAction(paymentId)
                else ParkingNavigationActions.actionGlobalOngoingOffStreetFragment(paymentId)
            )
        }
    }

    fun openVehicle(vehicleApi: VehicleApi? = null) =
        navigate(CarDirections.actionOpenCarDialog(vehicleApi))

    fun openParkingSessionDetails(parkingSessionId: String) {
        navigate(OpenRefeedParkingScreenDirections.actionOpenRefeedParkingScreenById(parkingSessionId))
    }

    fun openAbout() {
        navigate(EndParkingFragmentDirections.toParkingHistoryOptions())
    }

    fun openUri(uri: Uri) {
        NavigationIntents.openDirectory(activity, uri)
    }

    fun openPaymentMeansList() {
        // The add-payment-list action is defined per source screen, so the current destination
        // picks which generated action is used; from any other screen the call is ignored.
        when (navController.currentDestination?.id) {
            R.id.tosFragment -> navigate(TosFragmentDirections.actionAddPaymentList())
            R.id.parking_checkin_dest -> navigate(ParkingNavDirections.actionAddPaymentList())
            R.id.paymentMeansListFragment -> navigate(PaymentMeansListFragmentDirections.actionAddPaymentList())
            else -> Unit
        }
    }

    fun openParkingSettings() {
        // Only navigates when the parking settings screen is on top; elsewhere the call does
        // nothing.
        if (isCurrentDestination(R.id.parking_settings_dest)) navigateToDestination(R.id.open_car_list)
    }

    fun openCreditFragment() {
        navigateToDestination(R.id.open_credit_fragment)
    }

    fun popBackStack(destinationId: Int) =
        navController.popBackStack(destinationId, true)

    fun getCurrentDestinationId(): Int? =
        navController.currentDestination?.id

    fun navigateUp() {
        navController.navigateUp()
    }

    fun navigateToDestination(destination: Int) {
        // Shortcut for navigateTo with no arguments or options, so failures are logged the same
        // way.
        navigateTo(destination, null, null)
    }

    private fun isCurrentDestination(destination: Int): Boolean =
        navController.currentDestination?.id == destination

    fun navigateTo(resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
        try {
            // The controller throws IllegalArgumentException when the id cannot be reached from
            // the current destination; the error is logged and the call returns without
            // navigating.
            navController.navigate(resId, args, navOptions)
        } catch (e: IllegalArgumentException) {
            Log.e(ParkingNavigator::class.java.simpleName, "navigate ERROR", e)
        }
    }

    fun navigate(directions: NavDirections) {
        try {
            navController.navigate(directions)
        } catch (e: IllegalArgumentException) {
            Log.e(ParkingNavigator::class.java.simpleName, "navigate ERROR", e)
        }
    }
}
