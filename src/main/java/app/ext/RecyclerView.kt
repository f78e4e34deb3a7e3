/*
 * True if the list can scroll up or down; false without an adapter.
 */
package app.ext

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.isScrollable() = this.adapter?.let {
    this.canScrollVertically(-1) || this.canScrollVertically(1)
} ?: false
