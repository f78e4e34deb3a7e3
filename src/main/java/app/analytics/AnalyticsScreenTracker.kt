/*
 * Forwards view and activity tracking calls to the injected IAnalyticsSdk, passing the held
 * Activity for activity tracking.
 */
package app.analytics

import android.app.Activity
import app.analytics.sdk.IAnalyticsSdk

open class AnalyticsScreenTracker(
    private val activity: Activity,
    private val iAnalyticsSdk: IAnalyticsSdk
) {

    fun trackView() {
        iAnalyticsSdk.trackView()
    }

    fun trackActivity() {
        iAnalyticsSdk.trackActivity(activity)
    }

}
