package ch.tcs.android.parking2020.ui.checkin

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cars.ParkingMapViewModel
import app.parkingdata.di.ParkingDetailsViewModel
import app.resources7.AddPaymentListNavIds
import ch.tcs.android.parking2020.ParkingStart
import ch.tcs.android.parking2020.ParkingStart.server
import ch.tcs.android.parking2020.ParkingStart.texts
import ch.tcs.android.parking2020.ui.details.ongoing.OngoingParkingDetailsFragment
import ch.tcs.android.parking2020.ui.details.parking.ParkingDetailsFragment
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import ch.tcs.android.parking2020.ui.main.ParkingMainFragment
import ch.tcs.android.presentation.main.activities.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import parking.checkin.CheckInViewModel
import parking.repository.ParkingTestHost.Companion.screen
import location.ShadowLocationServices
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/**
 * Signed in with her car and card, Anna checks in at the Casino garage on its web check-in page (asked for again,
 * from where she stands, when it fails), finds the session on the parking map, and checks out on the same page: the
 * stand-in keeps the session and its price.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingWebCheckInFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun serve() = ParkingStart.serve()
        @AfterClass @JvmStatic fun stop() = ParkingStart.stop()
    }

    /** The check-in page the web view shows, once it loaded: the host's web view runs no page, so it is fetched here. */
    private fun page(screen: ParkingMainActivity): Pair<ParkingCheckInViewView, String> {
        val web = screen<ParkingWebCheckInFragment>(screen)
        val view = find(web.requireView())!!
        AppStart.await { shadowOf(view).lastLoadedUrl != null }
        return view to shadowOf(view).lastLoadedUrl
    }

    private fun find(view: View): ParkingCheckInViewView? = view as? ParkingCheckInViewView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    /** What the user's tap on the page's button sends; the page that comes back runs its script on the web view's bridge. */
    private fun submit(view: ParkingCheckInViewView, url: String, action: String): String {
        val page = (URL("$url/$action").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true; outputStream.use { it.write(ByteArray(0)) }
            inputStream.reader().readText()
        }
        val bridge = shadowOf(view).getJavascriptInterface("android")
        Regex("android\\.(\\w+)\\(\\)").findAll(page).forEach { call ->
            bridge.javaClass.getDeclaredMethod(call.groupValues[1]).apply { isAccessible = true }.invoke(bridge)
        }
        AppStart.idle()
        return page
    }

    @Test
    @Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun checksInAndOutAtAGarageOnItsWebPage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 46.948; longitude = 7.4474 })
        ParkingStart.addCar("BE 123456")
        ParkingStart.registerCard()
        val main = ParkingStart.dashboard(true)
        val screen = ParkingStart.parkingScreen(main)
        AppStart.await { server.received().any { it.method == "GET" && it.path.endsWith("C-${ParkingStart.NUMBER}/paymentmeans") } }
        val garage = ParkingStart.areasOnTheMap(screen).first { it.parkingAreaId == "bern-casino" }

        // the garage's details, then its check-in, started with her car: the app asks for the check-in page
        ViewModelProvider(screen, screen.viewModelFactory)[ParkingMapViewModel::class.java].showParkingDetails(garage)
        val details = screen<ParkingDetailsFragment>(screen)
        ViewModelProvider(details)[ParkingDetailsViewModel::class.java].openParking()
        val start = screen<ParkingCheckInFragment>(screen)
        AppStart.await { ViewModelProvider(start)[CheckInViewModel::class.java].getSelectedVehicle()?.plate == "BE 123456" }
        AppStart.idle()
        (start.requireView() as RecyclerView).findViewById<View>(AddPaymentListNavIds.icbCheckInButton).performClick()
        val (checkIn, checkInUrl) = page(screen)
        assertEquals(1, server.received().count { it.path.endsWith("partner-parking/start") })
        assertTrue(checkInUrl, checkInUrl.startsWith(server.rootUrl() + "ui-api/webview/checkin/"))
        checkIn.onCheckInError!!()
        AppStart.await { server.received().count { it.path.endsWith("partner-parking/start") } == 2 }
        assertTrue(String(server.received().last { it.path.endsWith("partner-parking/start") }.body).contains("46.948"))
        submit(checkIn, checkInUrl, "in")

        // back on the dashboard, the parking card shows the running session; tapped, it opens the parking map, where
        // the session, tapped, opens the same page to check out
        screen.finish()
        val card = ParkingStart.card(main)
        val ongoing = card.findViewById<ViewGroup>(AddPaymentListNavIds.vpcOngoingParkingsContainer)
        AppStart.await { ongoing.childCount == 1 && texts(ongoing).contains("Parking Casino") }
        ongoing.getChildAt(0).findViewById<View>(AddPaymentListNavIds.apmwStatusLayout).performClick()
        val again = Robolectric.buildActivity(ParkingMainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val status = screen<ParkingMainFragment>(again).requireView().findViewById<ViewGroup>(AddPaymentListNavIds.fpmStatusContainer)
        AppStart.await { status.childCount == 1 }
        status.getChildAt(0).findViewById<View>(AddPaymentListNavIds.apmwStatusLayout).performClick()
        val (checkOut, checkOutUrl) = page(again)
        assertEquals(checkInUrl, checkOutUrl)
        assertTrue(server.received().any { it.path.endsWith("partner-parking/by-parkingsession") })
        val price = submit(checkOut, checkOutUrl, "out").substringAfter("<p id='price'>").substringBefore("</p>")

        // checked out: the session's screen shows what the stand-in charged
        val ended = screen<OngoingParkingDetailsFragment>(again)
        val rows = ended.requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fplRecyclerView)
        assertTrue(price, price.startsWith("CHF "))
        AppStart.await { texts(rows).contains(price) }
    }
}
