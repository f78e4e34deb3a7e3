/*
 * Declares what a sticky-header decoration needs from a list: which header covers an item, how to
 * inflate and bind that header, and which positions are headers.
 */
package stickyheader

import android.view.View

/**
 * A list whose section headers can stay pinned at the top while their items scroll.
 */
interface StickyHeaderInterface {
    fun getHeaderPositionForItem(itemPosition: Int): Int

    /**
     * Returns a layout resource id for the header at that position.
     */
    fun getHeaderLayout(headerPosition: Int): Int

    fun bindHeaderData(header: View, headerPosition: Int)

    fun isHeader(position: Int): Boolean
}
