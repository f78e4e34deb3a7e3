/*
 * Puts the app's small notification icon onto a NotificationCompat builder, choosing the icon by a
 * fixed flag.
 */
package app.deviceinfo

import androidx.core.app.NotificationCompat
import com.valneZa.tcs.R

/**
 * Selects the small icon used for notifications.
 */
class NotificationIconHelper {

    /**
     * Always returns true, so getIconResource() picks the silhouette drawable.
     */
    private fun useSilhouette(): Boolean {
        return true
    }

    private fun getIconResource() = if (useSilhouette()) {
        R.drawable.ic_tcs_silhouette
    } else {
        R.mipmap.ic_launcher
    }

    /**
     * Changes the builder it is given and returns that same builder, so the call can be chained.
     */
    fun applyIcon(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        builder.setSmallIcon(getIconResource())
        return builder
    }

}
