/*
 * Reads the notification's fields once, at construction, and keeps no reference to the
 * notification itself.
 */
package app.activity

import com.pellefen.pellefen_sdk_android.parse_models.Notification
import org.json.JSONObject
import java.util.Date

/**
 * One entry of the activity history: a notification the SDK recorded or the server delivered.
 */
class ActivityItem(notification: Notification) {
    val type: Notification.NotificationType? = notification.type
    val title: String? = notification.title
    val body: String? = notification.body
    val date: Date = notification.date2
    val additionalObject: JSONObject? = notification.additionalObject

    /** Newest first. */
    class ActivityComparator : Comparator<ActivityItem> {
        /**
         * Comparing b to a reverses the natural date order, so an item with a later date sorts
         * ahead of one with an earlier date.
         */
        override fun compare(a: ActivityItem, b: ActivityItem): Int = b.date.compareTo(a.date)
    }
}
