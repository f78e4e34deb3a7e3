/*
 * Connects this audio bulletin module to the framework's notification center through the provider
 * object exposed as notificationsProvider. The framework calls the provider's hooks. Clicks,
 * including system notifications flagged as pressed, take a story id from the message data and ask
 * the held module to open that story. While the app is in the foreground and the playback
 * controller auto-advances, a notification carrying a story id triggers a local reload broadcast.
 * The subscription status hook loads push groups from the repository and turns the audio groups
 * into a localized summary string.
 */
package audio.notification

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ch.valneza.dalnonor.data.model.Pushgroup
import ch.valneza.dalnonor.data.model.Subscriptions
import ch.tcs.android.audiobulletinsmodule.DalnoNorModule
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.domain.notifications.TCSNotificationUpdatesListener
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager
import module.base.ModuleHolder
import links.LinksPresenter
import app.player.bulletin.BulletinPlaybackController
import app.traffic.keys.TrafficKeys
import app.resources7.StringResources2
import repository.PushGroupRepository
import api.ApiCallback
import app.strings2.StringResources

class DalnoNorNotifications(
    private val context: Context,
    private val appStateManager: TCSApplicationStateManager,
    private val dalnoNorStateManager: BulletinPlaybackController
) : ModuleHolder<LinksPresenter>() {

    /**
     * Set only through setNotificationUpdatesListener. A later call replaces the earlier listener.
     */
    private var notificationsListener: TCSNotificationUpdatesListener? = null

    val notificationsProvider: TCSModuleNotificationsProvider = object : TCSModuleNotificationsProvider {

        override fun settingsDisplayTitle(): String {
            return DalnoNorModule.instance.name
        }

        override fun setNotificationUpdatesListener(notificationsListener: TCSNotificationUpdatesListener) {
            this@DalnoNorNotifications.notificationsListener = notificationsListener
        }

        override fun getPushSubscriptionStatus(callback: (pushStatus: String) -> Unit) {
            requestPushSubscriptionStatus(callback)
        }

        override fun isPushNotificationsCanBeReceived(): Boolean {
            return true
        }

        override fun updateReceivePushNotificationsStatus(status: Boolean) {
        }

        override fun notificationClicked(notification: InAppNotificationsCenterMessage) {
            // Does nothing when getModule() returns null. The story id is null when the message
            // data or the key is missing, and it is passed on as is.
            getModule()?.openStory(
                notification.dataMap
                    ?.get(TrafficKeys.storyIdKey), notification.title
            )
        }

        override fun notificationRemoved(notification: InAppNotificationsCenterMessage) {
            // we do not need to do anything here
        }

        override fun handleSystemNotification(notification: InAppNotificationsCenterMessage) {
            // Only the reload depends on the app being in the foreground. The pressed check below
            // runs in every app state.
            if (appStateManager.isAppInForeground()) {
                val storyId = notification.dataMap?.get(
                    TrafficKeys.storyIdKey
                )
                // The reload needs both auto-advance on the controller and a non-empty story id.
                // It goes through LocalBroadcastManager, so only in-process receivers registered
                // for this action string get it.
                if (dalnoNorStateManager.autoAdvance && !storyId.isNullOrEmpty()) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("RELOAD_AUDIO_BULLETINS"))
                }
            }
            // Only the presence of this key matters, not its value. Such notifications are handled
            // exactly like a click.
            if (notification.dataMap?.get("was_pressed_system_notification") != null) {
                this.notificationClicked(notification)
            }
        }

        override fun shouldAutomaticallyAddInAppNotification(): Boolean {
            return true
        }
    }

    private fun requestPushSubscriptionStatus(callback: (pushStatus: String) -> Unit) {
        PushGroupRepository.getInstance().loadSubscriptions(object : ApiCallback<Subscriptions>() {
            override fun onSuccess(subscriptions: Subscriptions?) {
                // A null result returns here without calling the callback.
                if (subscriptions == null) return
                val groups = subscriptions.groups
                if (groups == null) {
                    callback(StringResources.getInstance().getString(StringResources2.NoPushSubscriptions))
                    return
                }
                val languageFiltered = mutableListOf<Pushgroup>()
                groups.forEach {
                    // This is a substring test, so any group whose name contains "audio" passes,
                    // not only the three names handled below.
                    if (it.name.contains("audio")) languageFiltered.add(it)
                }

                if (languageFiltered.isNotEmpty()) {
                    // Example: groups audio_de, weather and audio_fr give the prefix, then a space
                    // and German, then ", " and French.
                    var result = StringResources.getInstance().getString(StringResources2.PushSubscriptionFor)
                    languageFiltered.forEachIndexed { index, pushgroup ->
                        result += if (index > 0) ", " else " "
                        // Any other passing name adds only its separator to the result.
                        when (pushgroup.name) {
                            "audio_de" -> result += StringResources.getInstance().getString(StringResources2.German)
                            "audio_fr" -> result += StringResources.getInstance().getString(StringResources2.French)
                            "audio_it" -> result += StringResources.getInstance().getString(StringResources2.Italian)
                        }
                    }
                    callback(result)
                    return
                }
                callback(StringResources.getInstance().getString(StringResources2.NoPushSubscriptions))
            }

            override fun onError(e: Throwable?) {}
        })
    }
}
