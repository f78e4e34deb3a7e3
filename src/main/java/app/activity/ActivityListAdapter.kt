/*
 * Binds activity items into list rows: convert hands each item to the companion binder, which
 * fills the message, an optional title, a relative date and an icon area. An ItemDecorator decides
 * what the icon area shows (a text icon, an image resource, both or neither) and its colors.
 * DefaultItemDecorator maps notification types to icon strings and gives Emergency a drawable
 * instead.
 */
package app.activity

import android.content.Context
import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import app.core.Logger2
import app.listing.ActivityListUpdater
import app.listing.ListViewHolder
import com.pellefen.pellefen_sdk_android.parse_models.Notification
import com.pellefen.pellefen_tcs_module_android.R
import java.io.Serializable
import java.util.Date

class ActivityListAdapter(
    data: List<ActivityItem>,
    private var decorator: ItemDecorator
) : ActivityListUpdater<ActivityItem, ListViewHolder>(R.layout.fragment_activity_list_item, data) {

    companion object ItemBinder {
        private val TAG = ActivityListAdapter::class.java.simpleName;

        /**
         * A null result from a decorator method hides the matching view instead of leaving
         * whatever it showed before.
         */
        public fun bind(context: Context, helper: ListViewHolder, decorator: ItemDecorator, item: ActivityItem) {
            Logger2.logDebug(TAG, "Activity text = " + item.body + " , title = " + item.title);
            helper.setText(R.id.text_message, item.body);
            // A null or empty title hides the title view; otherwise setVisible returns the holder,
            // so setText chains onto it.
            if (item.title.isNullOrEmpty()) {
                Logger2.logDebug(TAG, "title is empty")
                helper.setVisible(R.id.message_title, false)
            } else {
                Logger2.logDebug(TAG, "title is not empty")
                helper.setVisible(R.id.message_title, true).setText(R.id.message_title, item.title);
            }
            // Formats the date relative to now, with second resolution and abbreviated units: 20
            // seconds old gives a seconds phrase, 90 seconds old a minutes phrase.
            helper.setText(R.id.text_date, DateUtils.getRelativeTimeSpanString(item.date.time, Date().time, DateUtils.SECOND_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE));
            decorator.textIconName(context, item)?.let {
                helper.setText(R.id.text_icon, it).setVisible(R.id.text_icon, true);
            } ?: helper.setVisible(R.id.text_icon, false);
            decorator.iconResId(context, item)?.let {
                helper.setImageResource(R.id.image_icon, it).setVisible(R.id.image_icon, true);
            } ?: helper.setVisible(R.id.image_icon, false);
            // Colors are applied to the text icon even when it was hidden above.
            helper.setTextColor(R.id.text_icon, decorator.textIconColor(context, item)).setBackgroundColor(R.id.text_icon, decorator.iconBackgroundColor(context, item));
        }
    }

    /**
     * Uses the base class's mContext and this adapter's decorator.
     */
    override fun convert(helper: ListViewHolder, item: ActivityItem) {
        ItemBinder.bind(mContext, helper, decorator, item);
    }

    /**
     * Extends Serializable, so every implementation must be serializable as well.
     */
    interface ItemDecorator : Serializable {
        fun textIconName(context: Context, item: ActivityItem): String?
        fun iconResId(context: Context, item: ActivityItem): Int?
        fun iconBackgroundColor(context: Context, item: ActivityItem): Int
        fun textIconColor(context: Context, item: ActivityItem): Int
    }

    class DefaultItemDecorator : ItemDecorator {

        /**
         * Emergency and any type not listed get no text icon.
         */
        override fun textIconName(context: Context, item: ActivityItem) = when(item.type) {
            Notification.NotificationType.Alert -> context.getString(R.string.icon_alert_filled)
            Notification.NotificationType.Emergency -> null
            Notification.NotificationType.GeofenceArea -> context.getString(R.string.icon_geofence_filled)
            Notification.NotificationType.TrackMe -> context.getString(R.string.icon_tracking_session_filled)
            Notification.NotificationType.PellefenPOI -> context.getString(R.string.icon_pellefen_POI_filled)
            Notification.NotificationType.Headcount -> context.getString(R.string.icon_headcount_filled)
            Notification.NotificationType.Admin -> context.getString(R.string.icon_settings_filled)
            else -> null
        }

        /**
         * Only Emergency gets an image, so an Emergency row shows the drawable and every other
         * listed type shows a text icon.
         */
        override fun iconResId(context: Context, item: ActivityItem) = when (item.type) {
            Notification.NotificationType.Emergency -> R.drawable.outline_report_problem_black_48
            else -> null
        }

        /**
         * The transparent background and black text apply to every type.
         */
        override fun iconBackgroundColor(context: Context, item: ActivityItem) = ContextCompat.getColor(context, android.R.color.transparent)

        override fun textIconColor(context: Context, item: ActivityItem) = ContextCompat.getColor(context, android.R.color.black)
    }
}
