/*
 * Every item that is not a HeaderNotificationItem gets the notification layout. Each notification
 * holder is wired once, when it is created, with lambdas that read the adapter's three handler
 * fields at call time. Handlers set after the list is shown therefore still take effect, and
 * rebinding never rewires them. Binding checks both the holder's type and the item's type and
 * binds nothing when they disagree.
 */
package adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.tcs.android.domain.model.NotificationItem
import ch.tcs.android.domain.model.notifications.GeneralNotificationItem
import ch.tcs.android.domain.model.notifications.HeaderNotificationItem
import tcs.viewholders.GeneralNotificationViewHolder
import tcs.viewholders.HeaderNotificationViewHolder

/**
 * The notification centre's list: a header row for each module's group and a row for each
 * notification. A row's delete button is its primary action, its undo button its secondary one,
 * and a tap on it the tertiary one.
 */
class NotificationAdapter(
    private val context: Context,
    private val items: List<NotificationItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each handler receives the GeneralNotificationItem the holder hands over; a handler left null
     * makes that action do nothing.
     */
    private var primaryActionListener: ((GeneralNotificationItem) -> Unit)? = null
    private var secondaryActionListener: ((GeneralNotificationItem) -> Unit)? = null
    private var tertiaryActionListener: ((GeneralNotificationItem) -> Unit)? = null

    fun setPrimaryActionListener(listener: (GeneralNotificationItem) -> Unit) {
        primaryActionListener = listener
    }

    fun setSecondaryActionListener(listener: (GeneralNotificationItem) -> Unit) {
        secondaryActionListener = listener
    }

    fun setTertiaryActionListener(listener: (GeneralNotificationItem) -> Unit) {
        tertiaryActionListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is HeaderNotificationItem) TYPE_HEADER else TYPE_NOTIFICATION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_HEADER) {
            HeaderNotificationViewHolder(context, parent)
        } else {
            GeneralNotificationViewHolder(context, parent).apply {
                // Wiring here rather than in onBindViewHolder sets each holder's listeners once,
                // however often it is rebound.
                primaryListener = { primaryActionListener?.invoke(it) }
                secondaryListener = { secondaryActionListener?.invoke(it) }
                setItemClickListener { tertiaryActionListener?.invoke(it) }
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when {
            // Both checks are needed because the holder's type alone does not prove the item's
            // type; an item that is neither a header nor a GeneralNotificationItem gets the
            // notification holder but stays unbound.
            holder is HeaderNotificationViewHolder && item is HeaderNotificationItem -> holder.bindHeader(item)
            holder is GeneralNotificationViewHolder && item is GeneralNotificationItem -> holder.bindNotification(item)
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_NOTIFICATION = 1
    }
}
