/*
 * Builds the in-app notification center list and adds new app-info entries to it.
 * setNotificationsCallback runs the chain on asyncManager: loadNotificationsInBackground fetches
 * module messages, loadLocalNotifications fetches stored app-info items, buildNotificationItems
 * merges and orders the groups, and addModuleNotifications appends a header plus entries for each
 * group. loadNotifications instead edits a list the caller already holds, in place.
 * addModuleNotifications and loadNotifications are synchronized on the provider instance.
 */
package app.notifications

import android.content.Context
import androidx.core.content.ContextCompat
import app.deviceinfo.NotificationListener
import app.emergency2.EmergencyCategory
import ch.tcs.android.domain.model.NotificationItem
import ch.tcs.android.domain.model.notifications.AppInfoNotificationItem
import ch.tcs.android.domain.model.notifications.GeneralNotificationItem
import ch.tcs.android.domain.model.notifications.HeaderNotificationItem
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.presentation.TCSModule
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import app.notifications2.AppInfoNotificationRepository
import com.valneZa.tcs.R
import app.concurrent.RunnableExecutor
import modules.ModulesManager

class InAppNotificationsProvider(
    private val context: Context,
    private val modulesManager: ModulesManager,
    private val localNotificationsManager: AppInfoNotificationRepository,
    private val componentsProvider: TCSComponentsProvider,
    private val asyncManager: RunnableExecutor
) : NotificationListener {

	/**
	 * A group whose key matches an enabled module id adds that module's header, then its messages
	 * newest first. A group keyed "Info" with no matching module adds the Info header, then the
	 * stored item equal to each message. Any other key adds nothing.
	 */
	@Synchronized private fun addModuleNotifications(
		notificationsList: Pair<String, List<InAppNotificationsCenterMessage>>,
		enabledModules: List<TCSModule>,
		notificationItemsList: MutableList<NotificationItem>,
		localNotifications: List<AppInfoNotificationItem>
	) {
		if (notificationsList.second.isNotEmpty()) {
			val notificationsModule = enabledModules.filter { it.id == notificationsList.first }
			if (notificationsModule.isNotEmpty()) {
				val module = notificationsModule.first()
				notificationItemsList.add(HeaderNotificationItem(module, module.name, module.icon))
				val sortedNotifications = notificationsList.second.sortedWith(MessageTimestampOrderComparator())
				sortedNotifications.forEach { item -> notificationItemsList.add(GeneralNotificationItem(module, item, false)) }
			} else if (notificationsList.first == "Info") {
				notificationItemsList.add(createInfoHeader())
				notificationsList.second.forEach { item ->
					val notificationItem = localNotifications.firstOrNull { it.inAppNotification == item }
					if (notificationItem != null) {
						notificationItemsList.add(notificationItem)
					}
				}
			}
		}
	}

	@Synchronized
	override
	fun loadNotifications(items: List<NotificationItem>, notificationTitle: String, appInfoNotificationType: EmergencyCategory, callback: () -> Unit) {
		// The caller hands in its own mutable list; the new item is added to it in place.
		val notificationItemsList = items as MutableList<NotificationItem>
		// This is the index of the last app-info item, or -1 if there is none. If the last one
		// sits at index 5, the new item goes in at index 6.
		val firstMessageInfoNotificationIndex = notificationItemsList.indexOfLast { it is AppInfoNotificationItem }
		val notificationType = appInfoNotificationType
		val localNotification: AppInfoNotificationItem
		val timestampEpoch = System.currentTimeMillis()
		// With no app-info item yet, an Info header and the new item are appended to the end of
		// the list.
		if (firstMessageInfoNotificationIndex == -1) {
			localNotification =  AppInfoNotificationItem(InAppNotificationsCenterMessage(timestampEpoch, notificationTitle), notificationType)
			notificationItemsList.addAll(arrayOf(createInfoHeader(), localNotification))
		} else {
			// This check runs only when the list already holds an app-info item. An emergency with
			// the same title as an existing emergency item is dropped, and deleteItem and callback
			// are both skipped.
			if (appInfoNotificationType == EmergencyCategory.EMERGENCY && notificationItemsList.any { it is AppInfoNotificationItem && it.appInfoNotificationType == EmergencyCategory.EMERGENCY && it.notification.title == notificationTitle }) {
				return
			}
			localNotification = AppInfoNotificationItem(InAppNotificationsCenterMessage(timestampEpoch, notificationTitle), notificationType)
			notificationItemsList.add(firstMessageInfoNotificationIndex + 1, localNotification)
		}
		// The new item goes to the repository's deleteItem before callback runs.
		localNotificationsManager.deleteItem(localNotification)
		callback()
	}

	override fun setNotificationsCallback(notificationItemsFilledCallback: (notificationsList : List<NotificationItem>) -> Unit) {
		// The callback is not invoked here. It fires from inside the nested fetch callbacks once
		// the list is built.
		asyncManager.execute {
			loadNotificationsInBackground(notificationItemsFilledCallback)
		}
	}

	private fun latestMessageTimestamp(notifications: List<InAppNotificationsCenterMessage>) : Long? {
		// Sorting newest first makes first() the latest timestamp. first() throws on an empty
		// list, which is why buildNotificationItems drops empty groups before comparing.
		return notifications.sortedWith(MessageTimestampComparator()).first().timestamp
	}

	private fun loadLocalNotifications(callback: (List<AppInfoNotificationItem>) -> Unit) {
		localNotificationsManager.fetchItems2 { items -> callback(items) }
	}

	private fun buildNotificationItems(messages: Map<String, List<InAppNotificationsCenterMessage>>, localNotifications: List<AppInfoNotificationItem>, callback: (List<NotificationItem>) -> Unit) {
		val notificationItems = ArrayList<NotificationItem>()
		val messagesList = messages.toMutableMap()
		if (localNotifications.isNotEmpty()) {
			// Stored app-info items replace any module messages filed under the "Info" key.
			messagesList["Info"] = localNotifications.map { it.notification }
		}
		val enabledModules = ArrayList<TCSModule>()
		modulesManager.modules.forEach {
			if (modulesManager.isModuleEnabled(it.id)) {
				enabledModules.add(it)
			}
		}
		// Groups are ordered by their newest message, latest first. For example, a group whose
		// latest message has timestamp 500 precedes one at 300. The sort is stable, so ties keep
		// map order.
		messagesList.toList().filter { it.second.isNotEmpty() }.sortedWith(object : Comparator<Pair<String, List<InAppNotificationsCenterMessage>>> {
			override fun compare(o1: Pair<String, List<InAppNotificationsCenterMessage>>, o2: Pair<String, List<InAppNotificationsCenterMessage>>): Int {
				return compareValues(latestMessageTimestamp(o2.second), latestMessageTimestamp(o1.second))
			}
		}).forEach { addModuleNotifications(it, enabledModules, notificationItems, localNotifications) }
		callback(notificationItems)
	}

	private fun loadNotificationsInBackground(callback: (List<NotificationItem>) -> Unit) {
		componentsProvider.provideTCSNotificationsComponent().getNotificationsList {modulesNotificationsList ->
			loadLocalNotifications {
				buildNotificationItems(modulesNotificationsList, it, callback)
			}
		}
	}

	private fun createInfoHeader(): HeaderNotificationItem {
		// The Info header carries no module, unlike module headers.
		return HeaderNotificationItem(null, "Info", ContextCompat.getDrawable(context, R.drawable.ic_message_menu))
	}

	/**
	 * Both comparators order messages newest first by swapping the arguments to compareValues.
	 */
	private class MessageTimestampOrderComparator : Comparator<InAppNotificationsCenterMessage> {
		override fun compare(o1: InAppNotificationsCenterMessage, o2: InAppNotificationsCenterMessage): Int {
			return compareValues(o2.timestamp, o1.timestamp)
		}
	}

	private class MessageTimestampComparator : Comparator<InAppNotificationsCenterMessage> {
		override fun compare(o1: InAppNotificationsCenterMessage, o2: InAppNotificationsCenterMessage): Int {
			return compareValues(o2.timestamp, o1.timestamp)
		}
	}

	companion object
}
