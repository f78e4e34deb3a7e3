/*
 * In AnalyticsSdk, trackView records nothing until trackActivity has named a screen.
 */
package app.analytics.sdk

import android.app.Activity

/**
 * The screen tracking the app's screens report to: the view shown and the activity it is in.
 */
interface IAnalyticsSdk {
    fun trackView()

    fun trackActivity(activity: Activity)
}
