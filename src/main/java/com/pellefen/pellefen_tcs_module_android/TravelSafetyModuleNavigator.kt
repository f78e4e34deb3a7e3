/*
 * Starts TravelSafetyModuleActivity from the held context with FLAG_ACTIVITY_NEW_TASK, which
 * Android requires when that context is not an activity.
 */
package com.pellefen.pellefen_tcs_module_android

import android.content.Context
import android.content.Intent
import com.pellefen.pellefen_tcs_module_android.module_activity.TravelSafetyModuleActivity

internal class TravelSafetyModuleNavigator(var appActivityContext: Context) {

    fun showTravelSafetyModuleActivity() {
        val intent = Intent(this.appActivityContext, TravelSafetyModuleActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        this.appActivityContext.startActivity(intent)
    }

    fun showSettingsActivity() {
    }
}
