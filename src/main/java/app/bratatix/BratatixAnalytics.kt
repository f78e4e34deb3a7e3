/*
 * Sends a module's analytics through ModuleAnalytics. trackModuleOpened reports an open under the
 * moduleId fixed at construction. trackTopActivity reports a screen view named after the top
 * activity of the app's first task.
 */
package app.bratatix

import android.app.ActivityManager
import android.content.Context
import app.analytics3.ModuleAnalytics
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker

/**
 * The journey planner module's analytics: its opening from the card's search button, and the screen
 * on top of the app's task when the dashboard stops or the app comes back.
 */
class BratatixAnalytics(tcsAnalyticsTracker: TCSAnalyticsTracker, private val moduleId: String) :
    ModuleAnalytics(tcsAnalyticsTracker) {

    fun trackModuleOpened() {
        trackModuleOpen(moduleId)
    }

    fun trackTopActivity(context: Context) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns without reporting when there is no task or its info has no top activity.
        // shortClassName drops the package part and keeps a leading dot for classes inside the
        // app's package.
        val topActivity = activityManager.appTasks.firstOrNull()?.taskInfo?.topActivity ?: return
        trackScreenView(topActivity.shortClassName)
    }
}
