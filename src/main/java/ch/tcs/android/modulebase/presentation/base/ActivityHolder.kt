/*
 * Keeps the Activity passed at construction and hands it back unchanged.
 */
package ch.tcs.android.modulebase.presentation.base

import android.app.Activity

open class ActivityHolder(context: Activity) {

    private val activity: Activity = context

    fun getActivity(): Activity {
        return activity
    }
}
