/*
 * Loads notifications from two paged ParseController queries and shows them as one sorted list on
 * a CardItem. The page argument of handleDeliveries selects the source, not a page: loadPage
 * results go to localNotifications (1), and loadDeliveriesPage results go to notifications (0).
 * Each source keeps a cutoff date, which is the last kept item after a full page and null
 * otherwise. A non-null cutoff lets loadOlderThan fetch more, and isInRange hides items older than
 * the later cutoff. Loading starts on construction: first the local query, then the deliveries
 * query unless localOnly is set.
 */
package app.activity

import app.parse.ParseController
import com.parse.FindCallback
import com.parse.ParseException
import com.pellefen.pellefen_sdk_android.parse_models.Notification
import com.pellefen.pellefen_sdk_android.parse_models.NotificationDelivery
import java.util.Collections
import java.util.Date

class NotificationLoader(private val activityFragment: CardItem, private val localOnly: Boolean) {

    private var notificationsDate: Date? = null
    private var localNotificationsDate: Date? = null
    private var notifications: MutableList<Notification> = ArrayList()
    private var localNotifications: MutableList<Notification> = ArrayList()

    init {
        activityFragment.loading = true
        // Failure is reported only when every queried source fails; an empty page also counts as a
        // failure.
        loadPage(0, ParseController.ResultListener { success, _ ->
            if (!localOnly)
                loadDeliveriesPage(0, ParseController.ResultListener { deliveriesSuccess, _ ->
                    if (!success && !deliveriesSuccess)
                        activityFragment.onLoadFailed()
                })
            else if (!success)
                activityFragment.onLoadFailed()
        })
    }

    /**
     * Local items are appended after delivery items, and the merged list is sorted by
     * ActivityComparator before it is shown.
     */
    private fun updateList() {
        val list = mutableListOf<ActivityItem>()
        val localList = mutableListOf<ActivityItem>()
        for (notification in notifications)
            if (isInRange(notification))
                list.add(ActivityItem(notification))
        for (notification in localNotifications)
            if (isInRange(notification)) {
                val activity = ActivityItem(notification)
                list.add(activity)
                localList.add(activity)
            }
        val comparator = ActivityItem.ActivityComparator()
        Collections.sort(list, comparator)
        Collections.sort(localList, comparator)
        activityFragment.showItems(list)
    }

    /**
     * An error-free, non-empty result keeps only dated notifications, sets that source's cutoff
     * and refreshes the list. Anything else clears the cutoff, which stops further paging from
     * that source. Example: 30 deliveries with 28 dated set the cutoff to the 28th kept date,
     * while 12 deliveries set it to null.
     */
    private fun handleDeliveries(deliveries: List<NotificationDelivery>?, e: ParseException?, page: Int, listener: ParseController.ResultListener?) {
        if (e == null && deliveries != null && !deliveries.isEmpty()) {
            val list : MutableList<Notification> = ArrayList()
            for (delivery in deliveries) {
                val notification = delivery.notification
                if (notification?.date2 != null)
                    list.add(notification)
            }
            // a full page of 30 means older entries may follow
            val lastDate = if (deliveries.size >= 30 && list.size > 0)
                list[list.size - 1].date2
            else
                null

            if (page == 0) {
                notifications.addAll(list)
                notificationsDate = lastDate
            }
            else {
                localNotifications.addAll(list)
                localNotificationsDate = lastDate
            }
            updateList()

            listener?.onResult(true, null)
        } else {
            if (page == 0)
                notificationsDate = null
            else
                localNotificationsDate = null
            listener?.onResult(false, null)
        }
    }

    /**
     * Limits the merged list to the span both sources have loaded, so items older than the later
     * cutoff stay hidden until the other source reaches that far.
     */
    private fun isInRange(notification: Notification): Boolean {

        val notificationsDate = notificationsDate ?: Date(0)
        val localNotificationsDate = localNotificationsDate ?: Date(0)

        // The later of the two cutoffs is used. For cutoffs of 1000 ms and 5000 ms, items from
        // 5000 ms on are kept. A null cutoff becomes epoch 0, which keeps everything.
        val minimumDate = if (!notificationsDate.before(localNotificationsDate)) notificationsDate else localNotificationsDate

        return !notification.date2.before(minimumDate)
    }

    /**
     * Fetches the next page from each source whose cutoff is on or after date, passing the count
     * already held as the page argument. With cutoffs of 5000 ms (local) and 1000 ms (deliveries)
     * and a date of 3000 ms, only the local query runs. If neither query runs, the listener gets
     * false at once; if both run, it is called twice.
     */
    fun loadOlderThan(date: Date, listener: ParseController.ResultListener?) {
        var loading = false
        if (localNotificationsDate != null && !date.after(localNotificationsDate)) {
            loadPage(localNotifications.size, listener)
            loading = true
        }
        if (notificationsDate != null && !date.after(notificationsDate)) {
            loadDeliveriesPage(notifications.size, listener)
            loading = true
        }
        if (!loading)
            listener?.onResult(false, null)
    }

    /**
     * Replaces both lists but leaves the cutoffs for handleDeliveries to reset. Unless localOnly
     * is set, the local result is ignored and the listener receives only the deliveries outcome.
     */
    fun reload(listener: ParseController.ResultListener?) {
        localNotifications = ArrayList()
        notifications = ArrayList()
        loadPage(0, if (localOnly) listener else ParseController.ResultListener { _, _ ->
            loadDeliveriesPage(0, listener)
        })
    }

    /***************************************************************
     *  Loading data
     ***************************************************************/

    private fun loadPage(page: Int, listener: ParseController.ResultListener?) {
        ParseController.getInstance().findNotificationDeliveriesPaged(page, FindCallback { objects, e ->
            handleDeliveries(objects, e, 1, listener)
        })
    }

    private fun loadDeliveriesPage(page: Int, listener: ParseController.ResultListener?) {
        ParseController.getInstance().findNotificationDeliveriesPage(page, FindCallback { objects, e ->
            handleDeliveries(objects, e, 0, listener)
        })
    }
}
