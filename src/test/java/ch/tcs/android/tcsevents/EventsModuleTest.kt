/*
 * Starts the events host so the events module is initialised, finds the events card on the
 * dashboard and checks that the card's button opens the events website with an ACTION_VIEW intent.
 * The host's server is stopped after each test.
 */
package ch.tcs.android.tcsevents

import android.content.Intent
import android.view.View
import app.resources4.ViewIds
import ch.tcs.android.TCSApplication
import ch.tcs.android.presentation.main.activities.AppStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventsModuleTest {

    private val host = EventsTestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun theDashboardCardOpensTheEventsWebsite() {
        val dashboard = AppStart.dashboard()
        // The + 1 turns the module's position in modulesManager.modules into the dashboard card
        // index. If no EventsModule is present, indexOfFirst gives -1 and the index becomes 0.
        val card = 1 + (dashboard.application as TCSApplication).modulesManager.modules.indexOfFirst { it is EventsModule }
        AppStart.card(dashboard, card).findViewById<View>(ViewIds.vclButton).performClick()
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://events.example/", opened.dataString)
    }
}
