/*
 * Supplies the traffic module's notification behaviour to the framework's notification center
 * through the notificationsProvider object, whose overrides delegate to the manager's private
 * helpers. Subscription status is answered at once from cached push groups or, when none are
 * cached, after a fetch, with the caller's callback parked in pendingCallback meanwhile. Incoming
 * system notifications are either spoken or, when flagged as pressed, opened. Opening loads
 * traffic events in the background and then, on the main thread, shows the matching event or an
 * expired-message toast.
 */
package traffic.notifications

import android.content.Context
import android.util.Log
import android.widget.Toast
import app.bulletins.ext.showToast
import app.ids.StringResources as PluralIds
import app.resources7.StringResources2
import app.strings2.StringResources
import app.push5.PushGroupRepository
import app.preferences2.PreferenceBase
import app.resource.Resource
import ch.tcs.android.modulebase.data.model.TrafficEvent
import ch.tcs.android.pushmodulebase.data.models.PushGroup
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.domain.notifications.TCSNotificationUpdatesListener
import ch.tcs.android.traffic2020.TrafficModule
import navigation.Navigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import module.base.ModuleHolder
import traffic2.TrafficDataProvider

class TrafficNotificationsManager constructor(
    private val context: Context,
    private val trafficDataProvider: TrafficDataProvider,
    private val trafficPushManager: PushGroupRepository,
    private val trafficPushPreferenceManager: PreferenceBase
) : ModuleHolder<Navigator>() {

    private var updatesListener: TCSNotificationUpdatesListener? = null
    /**
     * Holds at most one waiting status callback; a second request made before the groups arrive
     * replaces the first, so only the latest one is answered.
     */
    private var pendingCallback: ((String) -> Unit)? = null

    /**
     * Answers the parked callback with the fetched groups, then passes itself to observeWelreVel
     * and drops the parked callback, so it is used only once.
     */
    private val welreVelCallback: (List<PushGroup>) -> Unit = {
        showSubscriptionsMessage(it, pendingCallback)
        clearListener()
    }

    val notificationsProvider = object : TCSModuleNotificationsProvider {

        override fun setNotificationUpdatesListener(notificationsListener: TCSNotificationUpdatesListener) {
            updatesListener = notificationsListener
        }

        override fun getPushSubscriptionStatus(callback: (String) -> Unit) {
            // Cached groups, if any, let the status be answered synchronously without a fetch.
            val welreVel = trafficPushManager.getWelreVel()
            if (welreVel != null) {
                showSubscriptionsMessage(welreVel, callback)
            } else {
                // The callback is parked until the groups arrive, then answered by
                // welreVelCallback, which clears it again.
                pendingCallback = callback
                trafficPushManager.fetchWelreVel(welreVelCallback)
                trafficPushManager.resetState()
            }
        }

        override fun handleSystemNotification(notification: InAppNotificationsCenterMessage) {
            Log.i("TrafficNotifications", "System notification handled: $notification")
            // A traffic message that arrives is read aloud, as the read-aloud settings say.
            if (notification.dataMap?.get("was_pressed_system_notification") == null) {
                TrafficModule.instance.zaltevelManager.speak(notification.title, TrafficModule.instance.trafficPreferences.carAudioDevice)
            }
            // Only a present flag, whatever its value (even "false"), leads to opening; with a
            // null dataMap the title is spoken and nothing opens.
            notification.dataMap?.let {
                val wasPressedNotification = it["was_pressed_system_notification"]
                wasPressedNotification?.run {
                    openNotificationMessage(notification, true)
                }
            }
        }

        override fun handleSystemNotificationAction(
            notification: InAppNotificationsCenterMessage,
            selectedActionName: String
        ) {
            super.handleSystemNotificationAction(notification, selectedActionName)
            Toast.makeText(context,
                "Title: ${notification.title}, action: $selectedActionName",
                Toast.LENGTH_LONG).show()
        }

        override fun isPushNotificationsCanBeReceived(): Boolean = true

        override fun updateReceivePushNotificationsStatus(enabled: Boolean) { }

        // In-app entries are added automatically only while the traffic push preference is
        // enabled.
        override fun shouldAutomaticallyAddInAppNotification() = trafficPushPreferenceManager.isEnabled

        override fun notificationClicked(notification: InAppNotificationsCenterMessage) {
            openNotificationMessage(notification, false)
        }

        override fun notificationRemoved(notification: InAppNotificationsCenterMessage) {}

        override fun settingsDisplayTitle(): String = TrafficModule.instance.name

        private fun openNotificationMessage(
            message: InAppNotificationsCenterMessage, wasPressed: Boolean
        ) {
            loadDataAndHandlePushClick(message)
        }
    }

    private fun findEvent(trafficEventId: String, events: List<TrafficEvent>): TrafficEvent? {
        return events.find { it.id == trafficEventId }
    }

    private fun loadDataAndHandlePushClick(message: InAppNotificationsCenterMessage) =
        GlobalScope.launch {
            // The fixed category list is passed as is; every SUCCESS emission of the flow triggers
            // handling, while other statuses are ignored, so a flow emitting success twice handles
            // the click twice.
            trafficDataProvider.loadTrafficEvents("11,12,13,90,41,42,43,44,21,61,62,63,64,31,32,80")
                .collect { resource ->
                    if (resource.status == Resource.Status.SUCCESS) {
                        // Null data becomes an empty list, which finds no event and so ends in the
                        // expired-message toast.
                        handlePushClick(message, resource.data ?: emptyList())
                    }
                }
        }

    /**
     * Switches to the main thread because it shows UI or a toast; whenever no event matches the
     * id, the expired message is shown instead.
     */
    private suspend fun handlePushClick(
        message: InAppNotificationsCenterMessage, events: List<TrafficEvent>) =
        withContext(Dispatchers.Main) {
            val trafficId = message.dataMap?.get("traffic_id") ?: ""
            val event = findEvent(trafficId, events)
            if (event != null) {
                // If getModule() yields null, nothing is shown and no toast appears either.
                getModule()?.showTrafficEvent(event)
            } else {
                context.showToast(StringResources.getInstance().getString(StringResources2.NotificationExpiredMessage))
            }
        }

    /**
     * Counts groups whose name lacks the case-sensitive substring "audio"; for example groups a,
     * audio_x and b leave 2, so the plural string for 2 is formatted with 2. An empty or all-audio
     * list gives the no-subscriptions text, and a null callback makes this a no-op.
     */
    private fun showSubscriptionsMessage(groups: List<PushGroup>, callback: ((String) -> Unit)?) {
        val groupWithoutAudioTrafficName = groups.filter {
            !it.name.contains("audio")
        }
        if (groupWithoutAudioTrafficName.isNotEmpty()) {
            val messageFormat = context.resources.getQuantityString(
                PluralIds.NumberOfTrafficPushSubscriptions, groupWithoutAudioTrafficName.size)
            callback?.invoke(
                String.format(messageFormat, groupWithoutAudioTrafficName.size))
        } else {
            callback?.invoke(StringResources.getInstance().getString(StringResources2.NoPushSubscriptions))
        }
    }

    /**
     * Runs after each fetched answer, so a parked callback is answered at most once.
     */
    private fun clearListener() {
        trafficPushManager.observeWelreVel(welreVelCallback)
        pendingCallback = null
    }

    companion object
}
