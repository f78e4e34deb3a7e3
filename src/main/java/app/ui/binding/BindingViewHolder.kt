/*
 * Base for RecyclerView rows backed by a ViewBinding. It keeps the bound item so subclasses can
 * read it after onBind.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list row inflated into its parent through its binding's inflate function.
 */
abstract class BindingViewHolder<T, VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Passes false for attaching because RecyclerView adds row views itself; the parent only
     * supplies layout parameters.
     */
    constructor(parent: ViewGroup, inflate: (LayoutInflater, ViewGroup, Boolean) -> VB) :
        this(inflate(LayoutInflater.from(parent.context), parent, false))

    var item: T? = null

    open fun onBind(item: T?) {
        this.item = item
    }
}
