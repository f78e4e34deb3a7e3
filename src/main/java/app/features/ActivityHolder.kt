/*
 * Holds an Activity given at construction and returns it on request.
 */
package app.features

import android.app.Activity

open class ActivityHolder(private val activity: Activity) {
    fun getActivity(): Activity {
        return activity
    }

}
