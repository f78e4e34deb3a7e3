/*
 * Turns the SDK's push notifications on and off through its static Configuration, and shows a
 * handed-on message as a toast. The Configuration calls act on the SDK as a whole, whichever
 * handler instance makes them.
 */
package app.bratatix

import android.content.Context
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import com.bratatix.sdk.utils.helpers.DisplayNotifications
import com.bratatix.sdk.utils.services.Configuration

/**
 * Joins the journey planner SDK's notifications to the module: the SDK sends journey pushes while
 * the module is on the dashboard, and a push the app hands to the module shows as the SDK shows
 * its messages.
 */
class BratatixPushHandler(private val context: Context) {

    fun onModuleEnabled(context: Context) {
        Configuration.setPushNotificationEnabled(true)
        // a journey's car segments show their route instructions and incidents
        Configuration.setRealtimeEnabled(true)
    }

    fun onModuleDisabled() {
        // Realtime is left as onModuleEnabled set it; only pushes are turned off.
        Configuration.setPushNotificationEnabled(false)
    }

    fun onNotificationReceived(notification: InAppNotificationsCenterMessage) {
        // Only the title is shown, using the context given at construction rather than a per-call
        // one.
        DisplayNotifications().usingToast(context, notification.title)
    }
}
