/*
 * RecyclerView holder that inflates its ViewBinding with the supplied factory, using the parent's
 * context without attaching to the parent, and stores the last item bound.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder<T, BINDING : ViewBinding>(
        parent: ViewGroup,
        block: (LayoutInflater, ViewGroup, Boolean) -> BINDING,
        val binding: BINDING = block(LayoutInflater.from(parent.context), parent, false),
) : RecyclerView.ViewHolder(binding.root) {

    private var item: T? = null
    private val context = binding.root.context

    /**
     * Subclasses that override this should call super so the stored item stays current.
     */
    open fun onBind(item: T) {
        this.item = item
    }
}
