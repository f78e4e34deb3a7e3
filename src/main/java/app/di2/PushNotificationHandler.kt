/*
 * Turns incoming push data into Android system notifications and notification-center messages for
 * the app's modules. handleData picks the target module from the data map, wraps the payload in
 * PushParams, and then takes one of two paths. If no module is active, it defers to stored module
 * states through handleStatefulPush. Otherwise it saves the message and may call showNotification.
 * showNotification registers channels before posting and builds a tap intent to MainActivity plus
 * optional action buttons that broadcast to NotificationActionReceiver. handleBundle reads back
 * the module_id and message_model extras that those intents carry, and dismissPending moves stored
 * route-rank messages into the notification center.
 */
package app.di2

import app.tracking3.AnalyticsManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import ch.tcs.android.audiobulletinsmodule.DalnoNorModule
import ch.tcs.android.domain.model.TCSModuleState
import ch.tcs.android.domain.model.notifications.PushParams
import ch.tcs.android.domain.notifications.NotificationActionReceiver
import ch.tcs.android.misc.controllers.ApplicationStateController
import ch.tcs.android.presentation.main.activities.MainActivity
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import ch.tcs.android.traffic2020.TrafficModule
import com.valneZa.tcs.R
import app.deviceinfo.NotificationIconHelper
import app.utils.BaseHandlerHelper
import app.traffic.keys.TrafficKeys
import logging.Logger2
import app.contracts.DataSource
import modules.ModulesManager
import app.notifications2.NotificationCenter
import app.notifications2.NotificationPayloadHandler
import app.strings2.StringResources

/**
 * Holds no mutable fields of its own; all shared state lives in the injected managers, and every
 * entry point reads it fresh on each call.
 */
class PushNotificationHandler(
    private val context: Context,
    private val modulesManager: ModulesManager,
    private val applicationStateController: ApplicationStateController,
    private val moduleStatesManager: DataSource,
    private val tcsComponentsProvider: TCSComponentsProvider,
    private val fcmUtils: NotificationIconHelper,
    private val analyticsTracker: AnalyticsManager,
    private val handlerUtils: BaseHandlerHelper,
    private val notificationsCenterManager: NotificationCenter
) : NotificationPayloadHandler {

    /**
     * On Android O and later, registers one channel: the default one with the app name and default
     * importance, or the heads-up one with its own name and high importance. Below O it does
     * nothing, since channels do not exist there. Re-creating an existing id does not change its
     * importance, because the platform fixes importance after first creation.
     */
    private fun createNotificationChannel(channelId: String, isHeadsUp: Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val stringRes = StringResources.getInstance()

            val name: CharSequence =
                stringRes.getString(if (!isHeadsUp) R.string.app_name else R.string.heads_up_channel_name)
            val importance: Int =
                if (!isHeadsUp) NotificationManager.IMPORTANCE_DEFAULT else NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(channelId, name, importance)
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)

            // remove the old default channel
            notificationManager.deleteNotificationChannel("notifications_channel_default")
        }
    }

    /**
     * Posts the system notification first and then stores the message. Route-rank messages go to
     * module-state storage, which dismissPending reads later. All other modules go through
     * addInAppNotificationIfNeeded, using the flag from the stored state.
     */
    private fun handleModulePush(pushParams: PushParams, moduleState: TCSModuleState) {
        showNotification(pushParams)
        if (moduleState.moduleId == ROUTE_RANK_MODULE_ID) {
            val message = pushParams.message
            moduleStatesManager.addInAppMessage(moduleState.moduleId, message)
        } else {
            addInAppNotificationIfNeeded(
                moduleState.shouldAutomaticallyAddInAppNotification,
                pushParams
            )
        }
    }

    /**
     * Used for stored-state pushes with an empty title. If no module has this id or it has no
     * notifications provider, the message is dropped.
     */
    private fun handleSystemNotificationForModule(
        message: InAppNotificationsCenterMessage,
        moduleId: String
    ) {
        val module = modulesManager.modules.find {
            it.id == moduleId
        }
        module?.notificationsProvider?.handleSystemNotification(message)
    }

    /**
     * Only the first stored state with a matching id is used. Pushes for modules that have
     * notifications disabled or are not active are ignored.
     */
    private fun handleStatefulPush(pushParams: PushParams) {
        val moduleStates = moduleStatesManager.moduleStates.filter { state ->
            pushParams.moduleId == state.moduleId
        }
        if (moduleStates.isNotEmpty()) {
            val moduleState = moduleStates.first()
            if (moduleState.isNotificationsEnabled && moduleState.isModuleActive) {
                if (pushParams.message.title.isNotEmpty()) {
                    handleModulePush(pushParams, moduleState)
                } else {
                    handleSystemNotificationForModule(pushParams.message, pushParams.moduleId)
                }
            }
        }
    }

    /**
     * Adds to the center only when the flag is true and the push has no actions. For example,
     * actions "Yes|No" skip this step even when the flag is true.
     */
    private fun addInAppNotificationIfNeeded(
        shouldAutomaticallyAddInAppNotification: Boolean,
        pushParams: PushParams
    ) {
        if (shouldAutomaticallyAddInAppNotification && pushParams.actionsString.isNullOrEmpty()) {
            addModuleNotification2(pushParams.moduleId, pushParams.message)
        }
    }

    private fun addModuleNotification2(moduleId: String, message: InAppNotificationsCenterMessage) {
        tcsComponentsProvider.provideTCSNotificationsComponent()
            .addModuleNotification(moduleId, message)
    }

    /**
     * Adds one button per entry from splitActions, with icon 0. Each button's broadcast carries
     * the action label, the notification id, the module id and the message, so the receiver can
     * tell which notification and button were used.
     */
    private fun addActionButtons(
        pushParams: PushParams,
        notificationId: Int,
        notificationBuilder: NotificationCompat.Builder
    ) {
        if (pushParams.actionsString.isNullOrEmpty()) return
        val actions = splitActions(pushParams.actionsString)

        for ((index, action) in actions.withIndex()) {
            val intent = Intent(context, NotificationActionReceiver::class.java)
            intent.putExtra("action", action)
            intent.putExtra("notificationID", notificationId)
            intent.putExtra("module_id", pushParams.moduleId)
            intent.putExtra("message_model", pushParams.message)
            notificationBuilder.addAction(
                0, action, PendingIntent.getBroadcast(
                    context,
                    // Each button gets its own request code, else the buttons share one
                    // PendingIntent and all send the last action.
                    System.currentTimeMillis().toInt() + index, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            // Removes the tap intent set in showNotification, so only the buttons respond. With
            // enforceAction true, the notification also becomes ongoing. These run on every loop
            // pass, but the result is the same after the first.
            notificationBuilder.setContentIntent(null)
            notificationBuilder.setOngoing(pushParams.enforceAction)
        }
    }

    /**
     * Heads-up only when the push asks for it and the app is not in the background. For example, a
     * heads-up push that arrives while in the background still uses the default channel.
     */
    private fun getChannelId(pushParams: PushParams): String {
        return if (pushParams.isHeadsUp && !applicationStateController.isInBackground) HEADS_UP_CHANNEL_ID else DEFAULT_CHANNEL_ID
    }

    /**
     * The notification id is the current millis truncated to Int, which can be negative. It is
     * also the tap PendingIntent's request code, so two notifications posted in the same
     * millisecond would share both. FLAG_ONE_SHOT lets the tap intent fire once.
     */
    private fun showNotification(pushParams: PushParams) {
        val messagePayload = pushParams.message
        val currentTimeMillis = System.currentTimeMillis()
        val notificationId = currentTimeMillis.toInt()

        val message = messagePayload.title
        val appTitle =
            StringResources.getInstance().getString(R.string.app_name)
        val notificationIntent =
            Intent(context, MainActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        notificationIntent.putExtra("module_id", pushParams.moduleId)
        notificationIntent.putExtra("message_model", messagePayload)
        val pendingResultIntent: PendingIntent = PendingIntent.getActivity(
            context,
            notificationId,
            notificationIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The default channel is registered on every post, even when heads-up is chosen, so the
        // old default channel is deleted each time as well.
        createNotificationChannel(DEFAULT_CHANNEL_ID)
        if (getChannelId(pushParams) == HEADS_UP_CHANNEL_ID) {
            createNotificationChannel(HEADS_UP_CHANNEL_ID, true)
        }

        // The title is always the app name and the text is the payload title. BigTextStyle lets
        // long messages expand instead of being cut to one line.
        val mBuilder = NotificationCompat.Builder(
            context,
            getChannelId(pushParams)
        ).setWhen(currentTimeMillis).setDefaults(7).setTicker(message)
            .setContentTitle(appTitle).setContentText(message).setVisibility(1)
            .setBadgeIconType(1).setAutoCancel(true).setContentIntent(pendingResultIntent)
            .setPriority(2)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(message).setBigContentTitle(
                    StringResources.getInstance().getString(R.string.app_name)
                )
            )

        fcmUtils.applyIcon(mBuilder)
        if (!pushParams.actionsString.isNullOrEmpty()) {
            if (pushParams.isHeadsUp) {
                // The heads-up channel is also registered on this path, when the push has actions
                // and is flagged heads-up.
                createNotificationChannel(HEADS_UP_CHANNEL_ID, true)
            }
            addActionButtons(pushParams, notificationId, mBuilder)
        }
        // Posting with an existing id would replace that notification rather than add a new one.
        manager.notify(notificationId, mBuilder.build())
    }

    /**
     * Flags count as set only for the exact string "1"; values such as "true" or a missing key
     * give false.
     */
    override fun handleData(data: HashMap<String, String>?) {
        if (data == null) return
        val modules = modulesManager.modules
        val moduleId = data["module_id"]
        val title = data["alert"]
        val storyId = data[TrafficKeys.storyIdKey]
        val trafficId = data[TrafficKeys.trafficIdKey]
        val actionsString = data["actions"]
        val isHeadsUp = data["headsUp"] == "1"
        val enforceAction = data["enforceAction"] == "1"

        // module_id takes precedence. Without it, a story id selects DalnoNorModule, and failing
        // that a traffic id selects TrafficModule. For example, a map with both story and traffic
        // ids but no module_id goes to DalnoNorModule, and a map with none of the three is
        // dropped.
        var apiModule = if (moduleId == null) {
            if (storyId == null) {
                if (trafficId == null) {
                    emptyList()
                } else {
                    modules.filter { it is TrafficModule }
                }
            } else {
                modules.filter { it is DalnoNorModule }
            }
        } else {
            modules.filter { it.id == moduleId }
        }

        if (apiModule.isNotEmpty()) {
            val module = apiModule.first()
            // The id is taken from the matched module, not the payload, so story and traffic
            // pushes carry that module's real id from here on.
            val moduleIdFinal = module.id
            val receivedTime = System.currentTimeMillis()
            val messagePayload = createMessage(receivedTime, title, data)
            val pushParams = PushParams(
                moduleIdFinal,
                messagePayload,
                actionsString,
                isHeadsUp,
                enforceAction
            )
            // Analytics is handed to the handler instead of running inline on this call.
            handlerUtils.post { analyticsTracker.trackModuleOpen(module.id) }
            // Traffic pushes log every entry as " key=value;" after the prefix.
            if (module is TrafficModule) {
                val builder = StringBuilder()
                builder.append("TrafficModulePush:")
                val pusEntrySet = data.entries
                for (entry in pusEntrySet) {
                    builder.append(" ").append(entry.key).append("=").append(entry.value)
                        .append(";")
                }
                Logger2.log(builder.toString())
            }
            // With no active modules, routing falls to stored module states, and the rest of this
            // method is skipped.
            if (modulesManager.getActiveModules().isEmpty()) {
                handleStatefulPush(pushParams)
                return
            }
            // The module must be active and not in the inactive list. If either check fails,
            // nothing is saved or shown. The message is saved even with an empty title, but a
            // system notification appears only for a non-empty title and only in the background or
            // when actions exist. In the foreground without actions, the center entry is the only
            // trace.
            if (modulesManager.getActiveModules().any { it.id == moduleIdFinal } && !modulesManager.getInactiveModules()
                    .contains(module)
            ) {
                notificationsCenterManager.saveInAppMessage(moduleIdFinal, messagePayload)
                if (!title.isNullOrEmpty()) {
                    addInAppNotificationIfNeeded(
                        module.notificationsProvider?.shouldAutomaticallyAddInAppNotification() ?: true,
                        pushParams
                    )
                    if (applicationStateController.isInBackground || !actionsString.isNullOrEmpty()) {
                        showNotification(pushParams)
                    }
                }
            }
        }
    }

    /**
     * Route-rank bundles only trigger dismissPending. Other bundles need both extras, as
     * showNotification puts them on its intents.
     */
    override fun handleBundle(bundle: Bundle?) {
        if (bundle == null) return
        val moduleId = bundle.get("module_id") as? String
        if (moduleId == ROUTE_RANK_MODULE_ID) {
            dismissPending()
            return
        }

        val pendingMessage = bundle.get("message_model") as? InAppNotificationsCenterMessage
        if (moduleId != null && pendingMessage != null) {
            var builtMap: MutableMap<String, String>? = null
            val existingMap =
                pendingMessage.dataMap

            // Copies the data map into a new LinkedHashMap, keeping its order, and adds the
            // pressed marker key. If the map was null, it stays null and gets no marker.
            if (existingMap != null) {
                builtMap = LinkedHashMap()
                builtMap.putAll(existingMap)
                builtMap["was_pressed_system_notification"] = ""
            }
            pendingMessage.dataMap = builtMap
            notificationsCenterManager.saveInAppMessage(moduleId, pendingMessage)
        }
    }

    /**
     * Saves each stored route-rank message to the center before clearing storage, so clearing
     * first would lose them. Storage is cleared only when there was something to move.
     */
    override fun dismissPending() {
        val pendingMessages = moduleStatesManager.getInAppMessages(ROUTE_RANK_MODULE_ID)

        for (item in pendingMessages) {
            notificationsCenterManager.saveInAppMessage(ROUTE_RANK_MODULE_ID, item)
        }
        if (pendingMessages.isNotEmpty()) {
            moduleStatesManager.clearStartUpPushPayload(ROUTE_RANK_MODULE_ID)
        }
    }

    /**
     * Kotlin's split with a String splits on the literal "|", not a regex, and keeps empty pieces.
     * For example, "A|B" gives ["A","B"], and "A|" gives ["A",""].
     */
    private fun splitActions(actions: String): List<String> {
        val splitter = "|"
        return actions.split(splitter)
    }

    /**
     * A missing alert becomes an empty title, which later sends stored-state pushes to
     * handleSystemNotificationForModule. The full data map, routing keys included, is kept on the
     * message.
     */
    private fun createMessage(
        receivedTime: Long,
        alert: String?,
        dataMap: HashMap<String, String>
    ): InAppNotificationsCenterMessage {
        val notificationsCenterMessage =
            InAppNotificationsCenterMessage(receivedTime, alert ?: "", dataMap)
        return notificationsCenterMessage
    }

    /**
     * The channel ids persist on the device once created, so renaming one makes a new channel
     * instead of updating the old one.
     */
    companion object {
        private const val DEFAULT_CHANNEL_ID = "TCSChannelID"
        private const val HEADS_UP_CHANNEL_ID = "TCSHeadsUpChannelID"
        private const val ROUTE_RANK_MODULE_ID = "routerankmodule"
    }
}
