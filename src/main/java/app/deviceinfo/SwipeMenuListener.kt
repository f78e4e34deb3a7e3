/*
 * Callbacks for a swipeable list: an item swiped at a position, the menu closing, and a menu item
 * selected.
 */
package app.deviceinfo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ch.tcs.android.misc.swipemenu.SwipeMenu
import app.listeners.ItemViewHolder

interface SwipeMenuListener {
    fun onMenuItemSwiped(position: Int)
    fun onMenuClosed()
    fun onMenuItemSelected(
        item: SwipeMenu,
        view: View,
        recyclerView: RecyclerView,
        viewHolder: ItemViewHolder
    )
}
