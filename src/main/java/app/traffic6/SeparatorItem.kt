/*
 * Single list item whose content matches only another SeparatorItem.
 */
package app.traffic6

object SeparatorItem: ListItem() {
    override fun isSameContent(oldItem: ListItem): Boolean {
        return (oldItem is SeparatorItem)
    }
}
