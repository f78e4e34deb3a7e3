/*
 * Reports whether any installed activity resolves this intent, asking the given activity's package
 * manager.
 */
package app.bulletins.ext

import android.app.Activity
import android.content.Intent

fun Intent.canHandleIntent(activity: Activity): Boolean {
    val packageManager = activity.packageManager
    val handleableActivities = packageManager.queryIntentActivities(this, 0)

    return handleableActivities.size > 0
}
