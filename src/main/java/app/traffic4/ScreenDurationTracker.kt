/*
 * Measures how long the main traffic map screen stays shown and reports each span in whole seconds
 * to TrafficAnalyticsTracker. A timer starts on navigating to ViewIds.mainFragment, on a dashboard
 * resume, on an app resume while on that screen, or on resumeTimer. It is reported and stopped on
 * navigating away, on a dashboard pause or on an app pause. Because every report requires
 * isTracking and then clears it, each started span is reported at most once. Construction
 * registers both lifecycle listeners, and stopListening removes them.
 */
package app.traffic4

import android.util.Log
import app.ids.ViewIds
import app.preferences2.TrafficPreferences
import ch.tcs.android.tcsframework.managers.applicationstate.ApplicationStateListener
import ch.tcs.android.tcsframework.managers.dashboardstate.TCSDashboardStateListener
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import androidx.navigation.NavDestination

class ScreenDurationTracker(private val preferenceManager: TrafficPreferences,
                            private val tcsComponentsProvider: TCSComponentsProvider,
                            private val trafficAnalyticsTracker: TrafficAnalyticsTracker
) {
    private var isTracking: Boolean = false
    private var startTimeMillis: Long = 0
    private var paused = false
    private var lastScreenId = -1


    /**
     * Integer division truncates, so 2,999 ms reports 2 s.
     */
    private fun reportDuration() {
        val duration = ((System.currentTimeMillis() - startTimeMillis) / 1000).toInt()
        Log.e("ScreenDur", "Screen duration: $duration sec")
        trafficAnalyticsTracker.logScreenDuration(duration)
        isTracking = false
    }


    private fun startTimer() {
        startTimeMillis = System.currentTimeMillis()
        isTracking = true
    }

    fun onDestinationChanged(destination: NavDestination) {
        // lastScreenId is recorded only while the preference is on.
        if (!preferenceManager.isKeepTrafficMapsScreenOn) return
        lastScreenId = destination.id
        // Leaving for any other screen reports, only if a timer was started.
        if (destination.id != ViewIds.mainFragment) {
            if (isTracking) reportDuration()
        } else {
            // Returning to the main screen restarts the timer even if one is already running,
            // which drops the earlier start time without a report.
            startTimer()
        }
    }

    /**
     * Property initializers run in declaration order, so both listener objects exist before the
     * init block registers them.
     */
    private val dashboardStateListener = object : TCSDashboardStateListener {

        override fun onDashboardResume() {
            super.onDashboardResume()

            if (!preferenceManager.isKeepTrafficMapsScreenOn) return

            // A span that is already running keeps its original start time.
            if (!isTracking) startTimer()
        }

        override fun onDashboardPause() {
            super.onDashboardPause()
            // Unlike the other handlers, this one does not check the preference. After
            // pauseTracking, one pause is skipped and the flag is reset while the timer keeps
            // running, so the next pause reports the whole span.
            if (isTracking && !paused) {
                reportDuration()
            } else if (paused) {
                paused = false
            }
        }
    }

    private val applicationStateListener = object : ApplicationStateListener {

        override fun onApplicationResume() {
            if (!preferenceManager.isKeepTrafficMapsScreenOn) return
            // lastScreenId starts at -1, so an app resume starts nothing until a destination has
            // been recorded.
            if (lastScreenId == ViewIds.mainFragment) startTimer()
        }

        override fun onApplicationPause() {
            if (!preferenceManager.isKeepTrafficMapsScreenOn) return
            if (isTracking) reportDuration()
        }
    }

    init {
        tcsComponentsProvider.provideTCSDashboardStateComponent().addDashboardStateListener(dashboardStateListener)
        tcsComponentsProvider.provideApplicationStateComponent().addApplicationStateListener(applicationStateListener)
    }


    fun stopListening() {
        tcsComponentsProvider.provideTCSDashboardStateComponent().removeDashboardStateListener(dashboardStateListener)
        tcsComponentsProvider.provideApplicationStateComponent().removeApplicationStateListener(applicationStateListener)
    }

    fun resumeTimer() {
        if (!preferenceManager.isKeepTrafficMapsScreenOn) return
        startTimer()
    }

    // Skips reporting on the next dashboard pause
    fun pauseTracking() {
        paused = true
    }

}
