/*
 * Receives the module's push deliveries and notification-center events from the host framework and
 * turns them into PellefenController calls. Every entry point first runs parseNotificationData,
 * which drops any event whose data map lacks a "channel" entry; the channel then selects the
 * action. Plain deliveries are dispatched by channel. Deliveries marked as pressed and in-app
 * clicks go to onNotificationClicked, and removals go to onNotificationRemoved. Headcount button
 * presses become a safe or unsafe answer, followed by a confirmation posted through the module's
 * notification emitter. Push on and off switches are forwarded to PellefenController.
 */
package com.pellefen.pellefen_tcs_module_android.notifications

import android.content.Context

import app.core.Logger2

import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.domain.notifications.TCSNotificationUpdatesListener

import com.pellefen.pellefen_sdk_android.parse_models.HeadcountStatus.HeadcountStatusValue
import com.pellefen.pellefen_tcs_module_android.R
import com.pellefen.pellefen_tcs_module_android.TravelSafetyModule

import org.json.JSONObject

import pellefen.core.PellefenController

import java.util.Date

class TravelSafetyModuleNotificationsProvider(context: Context): TCSModuleNotificationsProvider {
	companion object {
		private val TAG = TravelSafetyModuleNotificationsProvider::class.java.simpleName

		const val PUSH_TYPE =  "tcs-android"

		const val DATA_HEADCOUNT_ID = "headcountObjectId" // key in the notification data
		const val DATA_TITLE_KEY = "title" // key in the notification data
		const val DATA_CHANNEL_KEY = "channel" // key in the notification data
		const val DATA_LOCATION_UPDATE_IS_FORCE = "forceLocationUpdate" // key in the notification data for location update
		const val DATA_ALERT_KEY = "alert" // key in the notification data for alerts
	}

	/**
	 * Holds one parsed event; the channel is guaranteed non-null because parsing fails without it.
	 */
	private data class NotificationData(val data: Map<String, String>, val jsonData: JSONObject, val channel: String)

	/**
	 * Holds the last listener given to setNotificationUpdatesListener and stays null until that
	 * call.
	 */
	var notificationsUpdatesListener: TCSNotificationUpdatesListener? = null
	var context : Context = context

	init {
		Logger2.logDebug(TAG, "Constructor !")
	}

	override fun handleSystemNotification(notification: InAppNotificationsCenterMessage) {
		Logger2.logDebugWithFlag(
			TAG,
			true,
			"handleSystemNotification : $notification"
		)

		parseNotificationData(notification)?.let {
			val data = it.data
			val jsonData = it.jsonData
			val channel = it.channel

			Logger2.logDebugWithFlag(
				TAG,
				true,
				"Notification channel : $channel"
			)

			// Only the key's presence counts, not its value. Such events take the click path and
			// never reach the delivery switch below.
			if (data.containsKey("was_pressed_system_notification")) {
				Logger2.logDebugWithFlag(
					TAG,
					true,
					"System notification was pressed !"
				)
				onNotificationClicked(data, jsonData, channel)
			} else {
				// Channels not listed here fall through and nothing happens.
				when (channel) {
					"headcount" -> {
						// This is null when the key is missing, and it is passed on unchanged.
						val headcountId: String? = data[DATA_HEADCOUNT_ID]
						Logger2.logDebugWithFlag(
							TAG,
							true,
							"Got headcount notification with headcountId: $headcountId"
						)
						PellefenController.submitHeadcount(
							context,
							headcountId,
							HeadcountStatusValue.RECEIVED
						)
					}

					"alarms", "alerts" -> {
						Logger2.logDebugWithFlag(
							TAG,
							true,
							"Got alert notification with jsonData : $jsonData, sending NotificationDelivery received"
						)
						// The whole data map is passed as a single JSON string.
						PellefenController.removeUser(jsonData.toString())
					}

					"locationUpdate" -> {
						val forceValue = data[DATA_LOCATION_UPDATE_IS_FORCE]
						val isForceByDefault = true
						// A missing key means force. String.toBoolean gives true only for "true"
						// in any case, so "TRUE" gives true while "1" or "yes" give false.
						val isForce = forceValue?.toBoolean() ?: isForceByDefault
						Logger2.logDebugWithFlag(
							TAG,
							true,
							"Got location update notification with isForce: $isForce"
						)
						PellefenController.getSdk().triggerUpdate(isForce)
					}

					"geofenceRefresh" -> {
						Logger2.logDebugWithFlag(
							TAG,
							true,
							"Got geofence refresh notification !"
						)
						PellefenController.stopService()
					}
				}
			}
		}
	}

	/**
	 * Only alarms and alerts react to a click; headcount and all other channels do nothing.
	 */
	private fun onNotificationClicked(data: Map<String, String>, jsonData: JSONObject, channel: String) {
		when (channel) {
			"alarms", "alerts" -> {
				Logger2.logDebugWithFlag(
					TAG,
					true,
					"Alert or alarm notif clicked, sending NotificationDelivery opened"
				)
				PellefenController.removeUserId(jsonData.toString());
			}

			"headcount" -> {
			}

			else -> {
			}
		}
	}

	/**
	 * This mirrors onNotificationClicked for dismissals, and likewise only alarms and alerts
	 * react.
	 */
	private fun onNotificationRemoved(data: Map<String, String>, jsonData: JSONObject, channel: String) {
		when (channel) {
			"alarms", "alerts" -> {
				Logger2.logDebugWithFlag(
					TAG,
					true,
					"Alert or alarm notif removed, sending NotificationDelivery dismissed"
				)
				PellefenController.addUserId(jsonData.toString())
			}

			"headcount" -> {
			}

			else -> {
			}
		}
	}

	private fun parseNotificationData(notification: InAppNotificationsCenterMessage): NotificationData? {
		val dataMap = notification.dataMap
		// The JSON copy is built before the channel check; a missing map becomes an empty object.
		val jsonData = JSONObject(dataMap ?: emptyMap<String, String>())
		// The return inside the nested lambdas exits the whole function with the parsed data;
		// reaching the warning below means the map or its channel entry was absent.
		dataMap?.let { it ->
			it[DATA_CHANNEL_KEY]?.let { channel ->
				return NotificationData(it, jsonData, channel)
			}
		}
		Logger2.logWarn(TAG, "Unable to parse notification $notification, data : ${notification.dataMap}")
		return null
	}

	override fun handleSystemNotificationAction(
		notification: InAppNotificationsCenterMessage,
		selectedActionName: String
	) {
		parseNotificationData(notification)?.let {
			val data = it.data
			val channel = it.channel
			Logger2.logDebugWithFlag(TAG, true, "handleSystemNotificationAction: Notification channel : $channel")
			if ("headcount" == channel) {
				// The action label is compared, ignoring case, with the localized yes string.
				var isPositive = selectedActionName.equals(context.getString(R.string.common_yes), true);

				if (!isPositive) {
					//we check a list of languages
					for (s in listOf("yes", "oui", "ja", "si")) {
						isPositive = isPositive || s.equals(selectedActionName, true)
					}
				}

				Logger2.logDebugWithFlag(
					TAG,
					true,
					"handleSystemNotificationAction : $notification, action: $selectedActionName, isPositive: $isPositive"
				)
				val headcountId = data[DATA_HEADCOUNT_ID]

				// headcountId may be null here, since it is read straight from the data map.
				PellefenController.requestHeadcount(
					context,
					headcountId,
					if (isPositive) HeadcountStatusValue.SAFE else HeadcountStatusValue.UNSAFE
				)

				val responseText = if (isPositive) {
					context.getString(R.string.yes_headcount_message)
				} else {
					context.getString(R.string.no_headcount_message)
				}

				// This needs the TravelSafetyModule instance to exist. The confirmation gets a
				// random id, so it is posted beside the headcount prompt rather than replacing it.
				TravelSafetyModule.getInstance().travelSafetyModuleNotificationEmitter.emitNotification(
					context.getString(R.string.module_name),
					responseText
				)
			}
		}
	}

	override fun notificationClicked(notification: InAppNotificationsCenterMessage) {
		Logger2.logDebugWithFlag(
			TAG,
			true,
			"notificationClicked (inapp notification center) : $notification"
		)
		// In-app notification-center clicks share the parsing and click handling used for pressed
		// push deliveries.
		parseNotificationData(notification)?.let {
			onNotificationClicked(it.data, it.jsonData, it.channel)
		}
	}

	override fun notificationRemoved(notification: InAppNotificationsCenterMessage) {
		Logger2.logDebugWithFlag(
			TAG,
			true,
			"notificationRemoved (inapp notification center) : $notification"
		)
		// Removals from the in-app center are routed to onNotificationRemoved after the same
		// parse.
		parseNotificationData(notification)?.let {
			onNotificationRemoved(it.data, it.jsonData, it.channel)
		}
	}


	override fun setNotificationUpdatesListener(notificationsListener: TCSNotificationUpdatesListener) {
		Logger2.logDebugWithFlag(
			TAG,
			true,
			"setNotificationUpdatesListener : $notificationsListener"
		)
		this.notificationsUpdatesListener = notificationsListener
	}

	override fun settingsDisplayTitle(): String {
		Logger2.logDebugWithFlag(
			TAG,
			true,
			"settingsDisplayTitle"
		)
		return context.getString(R.string.main_app_settings_notifications)
	}

	override fun updateReceivePushNotificationsStatus(enabled: Boolean) {
		Logger2.logDebugWithFlag(
			TAG,
			true,
			"updateReceivePushNotificationsStatus : $enabled"
		)

		// The framework's toggle maps directly onto enabling or disabling notifications in
		// PellefenController.
		if (enabled) {
			Logger2.logDebugWithFlag(
				TAG,
				true,
				"Enable push notifs !"
			)

			PellefenController.enableNotifications(context)
		}

		else {
			Logger2.logDebugWithFlag(
				TAG,
				true,
				"Disable push notifs !"
			)
			PellefenController.disableNotifications(context)
		}
	}

	override fun isPushNotificationsCanBeReceived(): Boolean {
		Logger2.logDebugWithFlag(
			TAG,
			true,
			"isPushNotificationsCanBeReceived"
		)
		// This reports true regardless of system or user settings.
		return true
	}

	override fun getPushSubscriptionStatus(callback: (String) -> Unit) {
		Logger2.logDebugWithFlag(
			TAG,
			true,
			"getPushSubscriptionStatus : $callback"
		)
		//NOT IMPLEMENTED
	}

	override fun shouldAutomaticallyAddInAppNotification(): Boolean {
		return true
	}

	//Fonction de test utilisée pour simuler un click sur la notif headcount
	private fun issueHeadcount(headcountId: String, value: Boolean) {
		// Builds a headcount-channel message with the given id and feeds "yes" or "no" through
		// handleSystemNotificationAction, so true yields SAFE through the fallback word list.
		val data = hashMapOf(
			DATA_HEADCOUNT_ID to headcountId,
			DATA_CHANNEL_KEY to "headcount"

		)
		val message = InAppNotificationsCenterMessage(
			Date().time,
			"TestTitle",
			data
		)
		handleSystemNotificationAction(message, if(value) "yes" else "no")
	}
}
