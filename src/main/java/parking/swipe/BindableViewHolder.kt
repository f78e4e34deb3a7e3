/*
 * Holder contract for binding and releasing state; BindableAdapter drives both calls.
 */
package parking.swipe

import androidx.viewbinding.ViewBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder

abstract class BindableViewHolder<VB : ViewBinding>(binding: VB) :

    BindingViewHolder<Unit, VB>(binding) {

    abstract fun bind()

    abstract fun unbind()
}
