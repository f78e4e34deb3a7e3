/*
 * One callback that receives the final expanded state.
 */
package app.listeners

/**
 * Told when the notification centre has finished opening or closing: expanded is true when it
 * ended open.
 */
interface ItemViewHolder {
    fun setExpanded(expanded: Boolean)
}
