/*
 * Switch row; content equality compares title and type only, so a changed isActive value is not
 * detected.
 */
package app.traffic6

class ToggleItem(
    val title: String,
    var isActive: Boolean,
    val type: ToggleType
): ListItem() {

    override fun isSameContent(oldItem: ListItem): Boolean {
        if (oldItem !is ToggleItem)
            return false

        return (oldItem.title == title) && (oldItem.type == type)
    }
}
