package app.traffic6

/**
 *  By default [ListItem]s are compared using [ListItem.isSameContent].
 */

sealed class ListItem {
    /**
     *  Used in [ListItemDiffCallback] for comparing ideally unique instances of ListItems
     */
    open fun isSameItem(oldItem: ListItem): Boolean {
        // With no override, identity falls back to content equality, so a content change looks
        // like a remove plus an insert rather than an update.
        return isSameContent(oldItem)
    }

    /**
     *  Used in [ListItemDiffCallback] for comparing contents of ListItems
     */
    abstract fun isSameContent(oldItem: ListItem): Boolean
}
