/*
 * Group header row in the notification list that fills an icon and a title from the header item
 * each time bindHeader is called; it holds no listeners or state of its own.
 */
package tcs.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.NotificationsGroupRowBinding
import ch.tcs.android.domain.model.notifications.HeaderNotificationItem
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder

class HeaderNotificationViewHolder(context: Context, parent: ViewGroup?) :
    BindingViewHolder<HeaderNotificationItem, NotificationsGroupRowBinding>(
    NotificationsGroupRowBinding.inflate(LayoutInflater.from(context), parent, false)
) {

    fun bindHeader(headerNotificationItem: HeaderNotificationItem) {
        with(binding) {
            rngIconImageView.setImageDrawable(headerNotificationItem.icon)
            rngTitleTextView.text = headerNotificationItem.title
        }
    }
}
