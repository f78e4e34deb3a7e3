/*
 * Adds a card from the parking settings when no payment means exists yet, so the means list goes
 * on to the payment types. Visa starts a scanner activity, whose canceled result, with a cancel
 * reason extra, leads to the backend's registration page in the web view. Robolectric runs no
 * page, so ParkingStart.fillIn submits the card number and returns the outcome page. That page is
 * loaded and its finish is reported to the web view client by hand. Going back then shows the
 * card, by its last digits, on the means list.
 */
package ch.tcs.android.parking2020.ui.payments

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.resources7.AddPaymentListNavIds
import ch.tcs.android.parking2020.ParkingStart
import ch.tcs.android.parking2020.ParkingStart.server
import ch.tcs.android.parking2020.ParkingStart.texts
import ch.tcs.android.parking2020.ui.settings.ParkingSettingsFragment
import ch.tcs.android.presentation.main.activities.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parking.R
import parking.repository.ParkingTestHost.Companion.screen

/**
 * Anna has no payment means yet: from the parking settings she adds her Visa card, typed in on the backend's
 * registration page in the app's web view; back from the page, her card is on the list.
 */
@RunWith(RobolectricTestRunner::class)
class AddPaymentFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = ParkingStart.serve()
        @AfterClass @JvmStatic fun stop() = ParkingStart.stop()
    }

    @Test
    fun addsACardOnItsRegistrationPage() {
        val screen = ParkingStart.parkingScreen(ParkingStart.dashboard(true))
        // Waits until the payment means have been fetched, so the list knows there are none.
        AppStart.await { server.received().any { it.path.endsWith("paymentmeans") } }
        AppStart.idle()
        shadowOf(screen).clickMenuItem(R.id.parking_settings_dest)
        val menu = screen<ParkingSettingsFragment>(screen).requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fpsRecyclerView)
        // Five items means the settings list is bound before the row at position 2 is tapped.
        AppStart.await { (menu.adapter?.itemCount ?: 0) == 5 }
        texts(menu)
        menu.findViewHolderForAdapterPosition(2)!!.itemView.performClick()

        // with none yet, the list goes on to the kinds of means: Visa, then the card scanner, where she types it in instead
        screen<AddPaymentListFragment>(screen).requireView().findViewWithTag<View>(AddPaymentType.VISA).performClick()
        // This takes the recorded start of the scanner; its intent is reused so the result matches
        // that request.
        val scanner = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_CANCELED, Intent().putExtra("RESULT_CANCEL_REASON", 2))

        // the registration page the backend hands out opens in the web view; the form leads to its outcome's page
        val web = screen<AddPaymentFragment>(screen).requireView().findViewById<WebView>(AddPaymentListNavIds.fapWebView)
        AppStart.await { shadowOf(web).lastLoadedUrl?.contains("payment-registration/") == true }
        // fillIn posts the card number to the registration URL and returns the URL of the page
        // that holds the outcome.
        val end = ParkingStart.fillIn(shadowOf(web).lastLoadedUrl, "4111111111111111")
        web.loadUrl(end)
        // The shadow web view does not call its client itself, so the finished outcome page is
        // reported by hand; this is what the fragment reacts to.
        shadowOf(web).webViewClient.onPageFinished(web, end)

        // Going back from the web view leads to the means list.
        screen.onBackPressed()
        val list = screen<PaymentMeansListFragment>(screen).requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fpmlRecyclerView)
        AppStart.await { texts(list).contains("1111") }
        // Exactly one registration was started on the server.
        assertEquals(1, server.received().count { it.path.contains("paymentmeans/start-registration/") })
    }
}
