/*
 * Swipeable notification row that shows a notification title and reports taps on the whole row
 * together with the item it currently holds.
 */
package tcs.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.NewNotificationRowBinding
import ch.tcs.android.domain.model.notifications.GeneralNotificationItem
import parking.swipe.ActionItemViewHolder

class GeneralNotificationViewHolder(context: Context, parent: ViewGroup?) :
        ActionItemViewHolder<GeneralNotificationItem, NewNotificationRowBinding>(
        NewNotificationRowBinding.inflate(LayoutInflater.from(context), parent, false)
) {

    private var itemClickListener: ((generalNotificationItem: GeneralNotificationItem) -> Unit)? = null

    fun bindNotification(notificationItem: GeneralNotificationItem) {
        // Kept in currentItem, which the click listener reads at tap time, so a recycled holder
        // reports the item from its latest bind.
        currentItem = notificationItem

        binding.rnnTitleTextView.text = notificationItem.notification.title
        itemView.setOnClickListener { currentItem?.let { itemClickListener?.invoke(it) } }
        // Resets the horizontal offset so a recycled row does not keep the shift left from its
        // previous item.
        binding.rnnNotificationContainer.translationX = 0f
    }

    fun setItemClickListener(itemClickListener: ((generalNotificationItem: GeneralNotificationItem) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }
}
