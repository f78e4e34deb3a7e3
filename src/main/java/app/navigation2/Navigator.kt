/*
 * Opens URLs with an ACTION_VIEW intent started from the stored context. Any exception is caught
 * and dropped, so callers never see a failure, for example when no activity handles the URL.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import android.net.Uri

class Navigator(private val activityContext: Context) {

    fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivitySafely(intent)
    }

    private fun startActivitySafely(intent: Intent) {
        try {
            activityContext.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
