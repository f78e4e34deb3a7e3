/*
 * List item holding a repeat count; its content matches when the counts are equal.
 */
package app.traffic6

class RepeatCountItem(val count: Int): ListItem() {
    override fun isSameContent(oldItem: ListItem): Boolean {
        if (oldItem !is RepeatCountItem)
            return false

        return oldItem.count == count
    }
}
