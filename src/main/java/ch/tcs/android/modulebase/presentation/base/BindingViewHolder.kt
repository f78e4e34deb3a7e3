package ch.tcs.android.modulebase.presentation.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder<T, VB : ViewBinding>(
    val binding: VB,
) : RecyclerView.ViewHolder(binding.root) {

    private var _binding: ViewBinding? = null

    init {
        with(itemView) {
            // Inflating without a parent leaves layoutParams null; this sets full width and
            // content height so the item is not sized to wrap.
            if (layoutParams == null) {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    // Named apart on the JVM so that rows which also provide an item (ItemProvider.getItem) don't clash with it.
    @get:JvmName("getBoundItem")
    var item: T? = null

    open fun onBind(item: T?) {
        // Subclasses overriding onBind must call super to keep item in step with the bound data.
        this.item = item
    }

}
