package ch.tcs.android.tcsevents

import android.app.Activity
import android.content.Intent
import android.view.View
import app.resources4.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventsModuleTest {

    private val host = EventsTestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun theDashboardCardOpensTheEventsWebsite() {
        val dashboard = Robolectric.buildActivity(Activity::class.java).setup().get()
        val module = EventsModule.getInstance()
        module.displayOnDashboard(dashboard)
        module.moduleView!!.contentView.findViewById<View>(ViewIds.vclButton).performClick()
        val opened = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://events.example/", opened.dataString)
    }
}
