/*
 * Redeems a voucher code from the parking settings and checks the credit screen, against the
 * server that ParkingStart starts once for the class. Before navigating, the test waits for the
 * payment means and car requests. It then waits for the settings list to bind all five rows and
 * retries the tap on one row until the credit input screen is current.
 */
package ch.tcs.android.parking2020.ui.credit

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.resources7.AddPaymentListNavIds
import ch.tcs.android.parking2020.ParkingStart
import ch.tcs.android.parking2020.ParkingStart.server
import ch.tcs.android.parking2020.ParkingStart.texts
import ch.tcs.android.parking2020.ui.settings.ParkingSettingsFragment
import ch.tcs.android.presentation.main.activities.AppStart
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parking.R
import parking.repository.ParkingTestHost.Companion.screen

/** From the parking settings, Anna, with her car and card, redeems a voucher and sees her credit. */
@RunWith(RobolectricTestRunner::class)
class CreditInputFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = ParkingStart.serve()
        @AfterClass @JvmStatic fun stop() = ParkingStart.stop()
    }

    @Test
    fun redeemsAVoucherAndShowsTheCredit() {
        ParkingStart.addCar("BE 123456")
        ParkingStart.registerCard()
        val screen = ParkingStart.parkingScreen(ParkingStart.dashboard(true))
        // Both the payment means fetch and the GET of the cars must have reached the server before
        // settings are opened.
        AppStart.await { server.received().any { it.path.endsWith("paymentmeans") } && server.received().any { it.path.endsWith("/cars") && it.method == "GET" } }
        AppStart.idle()

        shadowOf(screen).clickMenuItem(R.id.parking_settings_dest)
        val menu = screen<ParkingSettingsFragment>(screen).requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fpsRecyclerView)
        // Five items means the list is bound; findViewHolderForAdapterPosition returns null for
        // rows that are not laid out.
        AppStart.await { (menu.adapter?.itemCount ?: 0) == 5 }
        texts(menu)
        // The nav host's primary navigation fragment tells which destination is showing now.
        val host = screen.supportFragmentManager.findFragmentById(AddPaymentListNavIds.apmNavHostFragment)!!
        // a tap while the parking backend's login has failed only retries that login (the code's own path): tap again
        AppStart.await {
            // The block returns true once the credit input is current; otherwise `false.also` taps
            // the row at adapter position 3 and yields false, so await repeats the tap on every
            // poll until the navigation happens.
            host.childFragmentManager.primaryNavigationFragment is CreditInputFragment ||
                false.also { menu.findViewHolderForAdapterPosition(3)!!.itemView.performClick() }
        }
        val input = screen<CreditInputFragment>(screen).requireView()
        // The code is typed into the input field before activation, so the click sends it.
        input.findViewById<EditText>(AddPaymentListNavIds.fcCodeInput).setText("WELCOME10")
        input.findViewById<View>(AddPaymentListNavIds.fcActivateButton).performClick()
        // An activate request reaching the server shows that the voucher was submitted.
        AppStart.await { server.received().any { it.path.endsWith("/activate") } }
        val credit = screen<CreditFragment>(screen).requireView()
        // The credit screen must show the amount in the app's own format, "10.– CHF".
        AppStart.await { texts(credit).contains("10.– CHF") }
    }
}
