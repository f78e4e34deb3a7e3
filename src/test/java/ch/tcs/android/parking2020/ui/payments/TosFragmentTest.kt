/*
 * Drives a first check-in at the bern-casino area for a user with a car but no payment means, and
 * checks that the terms come first. The flow goes from the map's view model to the parking
 * details, then to the check-in screen, and tapping its button brings up the terms. The accept
 * button stays disabled until the checkbox is ticked, and accepting leads on to the add-payment
 * list. After going back to the check-in screen, a second tap reaches the add-payment list
 * directly, which shows that the acceptance persists within the run.
 */
package ch.tcs.android.parking2020.ui.payments

import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cars.ParkingMapViewModel
import app.parkingdata.di.ParkingDetailsViewModel
import app.resources7.AddPaymentListNavIds
import ch.tcs.android.parking2020.ParkingStart
import ch.tcs.android.parking2020.ParkingStart.server
import ch.tcs.android.parking2020.ui.checkin.ParkingCheckInFragment
import ch.tcs.android.parking2020.ui.details.parking.ParkingDetailsFragment
import ch.tcs.android.presentation.main.activities.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parking.checkin.CheckInViewModel
import parking.repository.ParkingTestHost.Companion.screen

/**
 * Anna's first check-in, with her car but no means of payment yet: the app asks her to accept the parking terms first,
 * and once accepted does not ask again.
 */
@RunWith(RobolectricTestRunner::class)
class TosFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = ParkingStart.serve()
        @AfterClass @JvmStatic fun stop() = ParkingStart.stop()
    }

    @Test
    fun asksForTheTermsOnTheFirstCheckInThenOffersTheMeansOfPayment() {
        ParkingStart.addCar("BE 123456")
        val screen = ParkingStart.parkingScreen(ParkingStart.dashboard(true))
        // Waiting for the cars request makes sure the car added above is known before the map
        // areas are read and the check-in is opened.
        AppStart.await { server.received().any { it.method == "GET" && it.path.endsWith("C-${ParkingStart.NUMBER}/cars") } }
        val garage = ParkingStart.areasOnTheMap(screen).first { it.parkingAreaId == "bern-casino" }
        ViewModelProvider(screen, screen.viewModelFactory)[ParkingMapViewModel::class.java].showParkingDetails(garage)
        ViewModelProvider(screen<ParkingDetailsFragment>(screen))[ParkingDetailsViewModel::class.java].openParking()
        val start = screen<ParkingCheckInFragment>(screen)
        // The check-in button is only tapped once the view model has picked the added car as the
        // selected vehicle, so the check-in starts with that plate.
        AppStart.await { ViewModelProvider(start)[CheckInViewModel::class.java].getSelectedVehicle()?.plate == "BE 123456" }
        AppStart.idle()
        (start.requireView() as RecyclerView).findViewById<View>(AddPaymentListNavIds.icbCheckInButton).performClick()

        // the terms: accepting needs the tick first
        val terms = screen<TosFragment>(screen).requireView()
        val accept = terms.findViewById<View>(AddPaymentListNavIds.ftosAcceptButton)
        // This is checked before the tick: the button must be disabled while the terms are not yet
        // ticked.
        assertFalse(accept.isEnabled)
        terms.findViewById<CompoundButton>(AddPaymentListNavIds.ftosCheckButton).isChecked = true
        accept.performClick()
        // No assertion follows: the step expects screen<AddPaymentListFragment> to find the
        // add-payment list that accepting led to.
        screen<AddPaymentListFragment>(screen)

        // accepted once: back at the check-in, the next one goes on to the means of payment without the terms
        screen.onBackPressed()
        // The second back press returns to the check-in screen, which the next line looks up to
        // tap its button again.
        screen.onBackPressed()
        screen<ParkingCheckInFragment>(screen).requireView().findViewById<View>(AddPaymentListNavIds.icbCheckInButton).performClick()
        // This time the add-payment list must be reached straight from the check-in, with no
        // TosFragment in between.
        screen<AddPaymentListFragment>(screen)
    }
}
