package ch.tcs.android.parking2020

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.resources7.AddPaymentListNavIds
import ch.tcs.android.parking2020.ui.card.TelriTixView
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import ch.valneza.map.model.MswLatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

        // The row after the areas opens the map on no area.
        list.getChildAt(3).performClick()
        val map = shadowOf(dashboard).nextStartedActivity
        assertEquals(ParkingMainActivity::class.java.name, map.component!!.className)
        assertFalse(map.hasExtra(ParkingMainActivity.KEY_PARKING_AREA_ID))

        val screen = Robolectric.buildActivity(ParkingMainActivity::class.java, opened).setup().get()
        assertTrue(screen.findViewById<android.view.View>(AddPaymentListNavIds.apmNavHostFragment) != null)
    }

    private fun texts(view: android.view.View): String =
        if (view is TextView) view.text.toString()
        else if (view is android.view.ViewGroup) (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) }
        else ""

    private fun waitFor(condition: () -> Boolean) = ParkingTestHost.waitFor(condition)
}
