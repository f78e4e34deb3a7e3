/*
 * Screen contract for a notifications list. It shows items, clears them or shows an empty view,
 * and receives a swipe-menu callback with the menu, tapped view, list and holder.
 */
package app.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemViewHolder
import ch.tcs.android.domain.model.NotificationItem
import ch.tcs.android.misc.swipemenu.SwipeMenu

interface NotificationsView {

    fun setItemClickListener(itemClickListener: IntRange)

    fun showNotifications(items: List<NotificationItem>)

    fun clearNotifications()

    fun showEmptyView()

    fun setSwipeMenuListener(onSwipeItemClick: (
        sm: SwipeMenu,
        menuItem: View,
        rv: RecyclerView,
        itemViewHolder: ItemViewHolder
    ) -> Unit)
}
