/*
 * Mirrors the traffic-maps keep-screen-on preference onto an activity window by adding or removing
 * FLAG_KEEP_SCREEN_ON, so calling applyKeepScreenOn again after the setting changes brings the
 * window back in line.
 */
package app.screen

import android.app.Activity
import android.view.WindowManager
import app.preferences2.TrafficPreferences

class KeepScreenOnManager(private val preferenceManager: TrafficPreferences) {

    fun applyKeepScreenOn(activity: Activity) {
        if (preferenceManager.isKeepTrafficMapsScreenOn) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Removes the flag without reading the preference.
     */
    fun clearKeepScreenOn(activity: Activity) {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
