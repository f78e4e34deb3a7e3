/*
 * Wraps one list row's view so an adapter can fill it by view id. Every setter searches the row
 * again with findViewById, and nothing is cached. An id that is missing from the row, or that
 * belongs to a view of another type, makes that call fail.
 */
package app.listing

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row whose views are set by id, each setter returning the holder so that calls chain.
 */
open class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun setText(viewId: Int, text: CharSequence?): ListViewHolder {
        itemView.findViewById<TextView>(viewId).text = text
        return this
    }

    fun setVisible(viewId: Int, visible: Boolean): ListViewHolder {
        // GONE, not INVISIBLE, so a hidden view also gives up its space in the layout.
        itemView.findViewById<View>(viewId).visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    fun setImageResource(viewId: Int, resId: Int): ListViewHolder {
        itemView.findViewById<ImageView>(viewId).setImageResource(resId)
        return this
    }

    fun setTextColor(viewId: Int, color: Int): ListViewHolder {
        itemView.findViewById<TextView>(viewId).setTextColor(color)
        return this
    }

    fun setBackgroundColor(viewId: Int, color: Int): ListViewHolder {
        itemView.findViewById<View>(viewId).setBackgroundColor(color)
        return this
    }
}
