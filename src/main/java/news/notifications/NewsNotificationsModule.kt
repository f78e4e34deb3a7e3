/*
 * Supplies the news module's notifications provider. It reports that push can be received, asks
 * for in-app notifications to be added automatically, and takes its settings title from the
 * NewsModule singleton. It builds subscription status text from PushManager's language. Pressed
 * system notifications are routed to notificationClicked, which passes them on to logStoryOpened.
 */
package news.notifications

import android.content.Context
import app.links.NewsUrlBuilder
import app.news.data.NewsRepository
import app.newsnav.NewsNavigator
import app.strings2.StringResources
import ch.tcs.android.newsmodule.NewsModule
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.domain.notifications.TCSNotificationUpdatesListener
import app.resources7.StringResources2.French
import app.resources7.StringResources2.German
import app.resources7.StringResources2.Italian
import app.resources7.StringResources2.NoPushSubscriptions
import app.resources7.StringResources2.PushSubscriptionFor
import module.base.ModuleHolder

class NewsNotificationsModule(private val context: Context,
                              private val newsDataProvider: NewsRepository,
                              private val pushManager: PushManager,
                              private val newUrlUtils: NewsUrlBuilder) : ModuleHolder<NewsNavigator>() {

    /**
     * Set by setNotificationUpdatesListener, where a later listener replaces an earlier one.
     */
    private var updatesListener: TCSNotificationUpdatesListener? = null

    private val notificationsProvider = object : TCSModuleNotificationsProvider {

        override fun handleSystemNotificationAction(notification: InAppNotificationsCenterMessage, action: String) {
            super.handleSystemNotificationAction(notification, action)
        }

        // Resolved from the NewsModule singleton on every call.
        override fun settingsDisplayTitle() = NewsModule.getInstance().name

        override fun shouldAutomaticallyAddInAppNotification() = true

        override fun isPushNotificationsCanBeReceived() = true

        override fun notificationClicked(notification: InAppNotificationsCenterMessage) {
            logStoryOpened(notification)
        }

        // Invokes the callback once, synchronously. For "info_fr" the text is the
        // PushSubscriptionFor string, a space, then the French string. An unrecognised code gives
        // only the prefix and the space. A null language gives the NoPushSubscriptions string.
        override fun getPushSubscriptionStatus(callback: (String) -> Unit) {
            val status = StringBuilder()
            val language = pushManager.getSubscriptionLanguage()
            if (language != null) {
                status.append(StringResources.getInstance().getString(PushSubscriptionFor)).append(" ")
                // There is no else branch, so any other language code appends nothing.
                when (language) {
                    "info_de" -> status.append(StringResources.getInstance().getString(German))
                    "info_fr" -> status.append(StringResources.getInstance().getString(French))
                    "info_it" -> status.append(StringResources.getInstance().getString(Italian))
                }
                callback(status.toString())

            } else {
                val text = StringResources.getInstance().getString(NoPushSubscriptions)
                callback(text)

            }
        }

        override fun setNotificationUpdatesListener(notificationsListener: TCSNotificationUpdatesListener) {
            updatesListener = notificationsListener
        }

        override fun handleSystemNotification(notification: InAppNotificationsCenterMessage) {
            val data = notification.dataMap
            // Only a non-null "was_pressed_system_notification" entry counts as a click. A null
            // data map or a missing key does nothing.
            if (data?.get("was_pressed_system_notification") != null) {
                notificationClicked(notification)
            }
        }

        override fun updateReceivePushNotificationsStatus(enabled: Boolean) {

        }

        override fun notificationRemoved(notification: InAppNotificationsCenterMessage) {

        }

    }

    fun getNotificationsProvider() = notificationsProvider

    private fun logStoryOpened(notification: InAppNotificationsCenterMessage) {
        // The story id is read but not used yet.
        notification.dataMap?.let {
            val storyId = it["story_id"]
        }
    }

    companion object
}
