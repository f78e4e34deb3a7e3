/*
 * Launches a fixed package's app from an activity, or opens its Play Store listing when the
 * package manager returns no launch intent.
 */
package melranex.launcher

import android.app.Activity
import android.content.Intent
import app.bulletins.ext.openPlayStoreListing

/**
 * Opens the Melranex app, or its Play Store listing when the app is not installed.
 */
class MelranexLauncher(private val activity: Activity) {
    companion object {
        private const val MELRANEX_PACKAGE = "fi.melranex.tcs"
    }

    fun openMelranex() {
        val intent = buildLaunchIntent()
        if (intent != null) {
            // NEW_TASK starts the other app in its own task rather than on this activity's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } else {
            openPlayStore()
        }
    }

    private fun buildLaunchIntent(): Intent? =
        activity.packageManager.getLaunchIntentForPackage(MELRANEX_PACKAGE)

    private fun openPlayStore() {
        activity.openPlayStoreListing(MELRANEX_PACKAGE)
    }
}
