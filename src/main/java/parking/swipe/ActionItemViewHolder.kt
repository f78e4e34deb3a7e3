/*
 * View holder whose action container routes delete and cancel taps to caller-set listeners, which
 * receive the item currently held.
 */
package parking.swipe

import androidx.viewbinding.ViewBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import com.valneZa.tcs.R
import ui.util.bindDeleteCancelView

open class ActionItemViewHolder<T, VB : ViewBinding>(
    binding: VB
) : BindingViewHolder<Unit, VB>(binding), ItemProvider<T> {

    var primaryListener: ((T) -> (Unit))? = null

    var secondaryListener: ((T) -> (Unit))? = null

    var currentItem: T? = null

    init {
        // Taps do nothing while currentItem or the matching listener is null.
        itemView.findViewById<android.view.View>(R.id.cdlActionContainer).bindDeleteCancelView(
            deleteAction = { currentItem?.let(primaryListener ?: {}) },
            cancelAction = { currentItem?.let(secondaryListener ?: {}) }
        )
    }

    override fun getItem(): T? = currentItem
}
