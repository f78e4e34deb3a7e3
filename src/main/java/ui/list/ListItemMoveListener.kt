package ui.list

/**
 * Adds a swipe check for each item and a callback when an item moves between positions.
 */
interface ListItemMoveListener<T> : ListItemListener<T> {
    fun canSwipe(item: T): Boolean
    fun onItemMoved(fromPosition: Int, toPosition: Int)
}
