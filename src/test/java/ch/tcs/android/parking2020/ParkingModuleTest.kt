package ch.tcs.android.parking2020

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.resources7.AddPaymentListNavIds
import ch.tcs.android.parking2020.ui.card.TelriTixView
import ch.tcs.android.parking2020.ui.details.parking.ParkingDetailsFragment
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import ch.tcs.android.parking2020.ui.settings.ParkingSettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import result.ApiResult
import ch.valneza.map.model.MswLatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import parking.repository.ParkingTestHost

/**
 * The parking module as the dashboard shows it: its card lists the parking areas nearest to a
 * place, and a chosen one opens the parking screens on that area.
 */
@RunWith(RobolectricTestRunner::class)
// the module starts on the test's host (its server setting first), not on the manifest's TCSApplication
@Config(application = android.app.Application::class)
class ParkingModuleTest {
    private val host = ParkingTestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun theCardListsTheNearestAreasAndOpensTheChosenOne() {
        val module = ParkingModule.getInstance()
        module.init(host.app)
        val dashboard = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        module.displayOnDashboard(dashboard)
        val card = module.moduleView!!.contentView as TelriTixView
        dashboard.setContentView(card)
        module.moduleView!!.displayFreshContent()

        // Near the Bundesplatz in Bern: the two on-street areas and the garage, nearest first.
        card.getViewModel().makeNearByParkingsRequest(MswLatLng(46.9462, 7.4440), "de")
        val list = card.findViewById<RecyclerView>(AddPaymentListNavIds.vpcRecyclerView)
        waitFor { (list.adapter?.itemCount ?: 0) == 4 }
        list.measure(1000, 3000)
        list.layout(0, 0, 1000, 3000)
        val titles = (0 until 3).map { (list.getChildAt(it) as? TextView)?.text?.toString() ?: texts(list.getChildAt(it)) }
        assertTrue(titles.toString(), titles[0].contains("Bundesplatz"))

        list.getChildAt(0).performClick()
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(ParkingMainActivity::class.java.name, opened.component!!.className)
        assertEquals("bern-bundesplatz", opened.getStringExtra(ParkingMainActivity.KEY_PARKING_AREA_ID))

        val screen = Robolectric.buildActivity(ParkingMainActivity::class.java, opened).setup().get()
        assertTrue(screen.findViewById<android.view.View>(AddPaymentListNavIds.apmNavHostFragment) != null)
    }

    @Test
    fun theParkingScreensShowAnAreasDetailsAndTheSettingsMenu() {
        host.login()
        ParkingModule.getInstance().init(host.app)
        val screen = Robolectric.buildActivity(ParkingMainActivity::class.java).setup().get()
        val areas = runBlocking {
            (host.search.getParkingSpaces(MswLatLng(46.944, 7.440), MswLatLng(46.950, 7.450)).first() as ApiResult.Success).value
        }
        val garage = areas.first { it.parkingAreaId == "bern-casino" }

        screen.navigator.openParkingSummary(garage)
        val details = waitForScreen<ParkingDetailsFragment>(screen)
        val rows = details.requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fplRecyclerView)
        waitFor { (rows.adapter?.itemCount ?: 0) > 2 }
        rows.measure(1000, 5000)
        rows.layout(0, 0, 1000, 5000)
        assertTrue(texts(rows), texts(rows).contains("Parking Casino"))
        assertEquals("Parking Casino", screen.toolbar?.title?.toString())

        screen.navigator.navigateUp()
        screen.navigator.navigateTo(com.valneZa.tcs.R.id.open_parking_settings)
        val settings = waitForScreen<ParkingSettingsFragment>(screen)
        val menu = settings.requireView().findViewById<RecyclerView>(AddPaymentListNavIds.fpsRecyclerView)
        waitFor { (menu.adapter?.itemCount ?: 0) == 5 }
    }

    private inline fun <reified T : Fragment> waitForScreen(screen: ParkingMainActivity): T {
        val host = screen.supportFragmentManager.findFragmentById(AddPaymentListNavIds.apmNavHostFragment)!!
        waitFor { host.childFragmentManager.primaryNavigationFragment is T && host.childFragmentManager.primaryNavigationFragment!!.view != null }
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    private fun texts(view: android.view.View): String =
        if (view is TextView) view.text.toString()
        else if (view is android.view.ViewGroup) (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }
        else ""

    private fun waitFor(condition: () -> Boolean) = ParkingTestHost.waitFor(condition)
}
