/*
 * Sets up the events environment that the events tests share: a sample events server and an
 * eventsUrls remote setting built from that server's base URL. The StringResources, TCSSDK and
 * events module singletons are initialised with the application. All of this happens on
 * construction, so a test creates the host as a field and calls stop after each test. waitUntil
 * pumps the main looper while polling a condition. currentScreen and shownTitles read the fragment
 * that the events navigation shows and that fragment's laid-out list.
 */
package ch.tcs.android.tcsevents

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.injection2.BaseUrlDialog
import app.resources4.ViewIds
import app.strings2.StringResources
import ch.tcs.android.tcsframework.base.TCSSDK
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.events.EventsStandInServer
import java.time.Duration

/**
 * The events stand-in server with its sample events, the app's server setting (the remote "eventsUrls"
 * configuration) pointed at it, and the SDK and the events module started as the app starts them.
 */
class EventsTestHost {
    /**
     * The sample events are created from the start time given by startOfTheTestsDay.
     */
    val server: EventsStandInServer = EventsStandInServer.withSampleEvents(startOfTheTestsDay())

    init {
        val base = server.baseUrl()
        // Both names, prod and mvp, get the same server, so whichever entry is in use the requests
        // reach it; base_url is the base URL with its trailing slash removed.
        val urls = listOf("prod", "mvp").joinToString(",", "[", "]") {
            """{"name":"$it","url":"$base.rest/events/v1","image_base_url":"$base","base_url":"${base.trimEnd('/')}"}"""
        }
        // Set and activated before any of the init calls below.
        FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("eventsUrls" to urls))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        StringResources.getInstance().init(RuntimeEnvironment.getApplication())
        TCSSDK.getInstance().init(RuntimeEnvironment.getApplication())
        EventsModule.getInstance().init(RuntimeEnvironment.getApplication())
        // The module lives as long as the process, so each test starts from the default filter, as the
        // settings dialog resets it
        BaseUrlDialog(RuntimeEnvironment.getApplication()).userPreferenceManager.clear()
    }

    /** Runs the main looper, time included, until the condition holds. */
    fun waitUntil(condition: () -> Boolean) {
        // A wall-clock limit of 15 seconds; once it passes, check throws IllegalStateException
        // with "timed out".
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Each round advances the main looper by 50 ms of scheduled time, running delayed
            // tasks, then sleeps 10 ms of real time so work on other threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The titles that the events list of the current screen shows, all rows laid out. */
    fun shownTitles(activity: FragmentActivity): List<String> {
        // Returns an empty list while the screen has no view or no events list, so waitUntil can
        // poll this before the screen exists.
        val list = currentScreen(activity).view?.findViewById<RecyclerView>(ViewIds.femRecyclerView) ?: return emptyList()
        // Exact measuring at 1080 by 20,000 lets the RecyclerView bind every row at once, as long
        // as they fit, so childCount covers the whole list and not just the visible part.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20_000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(ViewIds.lieTitleView).text.toString() }
    }

    /** The screen that the events navigation shows now. */
    fun currentScreen(activity: FragmentActivity): Fragment =
        activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()

    fun stop() = server.stop()

    private companion object {
        /**
         * Now, for the sample events, but not in the last minutes of the day (UTC, as the date picker's days and the
         * stand-in's "later today" are): those are waited out. A test that began on one day and picks "today" on the
         * next would find the event of the day before.
         */
        fun startOfTheTestsDay(): Long {
            val day = 24 * 3600_000L
            val left = day - Math.floorMod(System.currentTimeMillis(), day)
            // floorMod gives the milliseconds since UTC midnight. With 3 minutes left, left is
            // 180,000, below 300,000, so the thread sleeps 181 seconds and starts just after
            // midnight; with more left it returns the current time at once.
            if (left < 5 * 60_000L) Thread.sleep(left + 1000)
            return System.currentTimeMillis()
        }
    }
}
