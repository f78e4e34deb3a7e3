/*
 * DiffUtil callback that passes both checks to the new item's isSameItem and isSameContent, with
 * the old item as the argument.
 */
package app.traffic6

import androidx.recyclerview.widget.DiffUtil

object ListItemDiffCallback: DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return newItem.isSameItem(oldItem)
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return newItem.isSameContent(oldItem)
    }
}
