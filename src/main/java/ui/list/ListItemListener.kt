package ui.list

/**
 * Callbacks for selecting or removing an item in a list.
 */
interface ListItemListener<T> {
    fun onItemSelected(item: T)
    fun onItemRemoved(item: T)
}
