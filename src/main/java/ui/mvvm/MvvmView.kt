package ui.mvvm

import androidx.lifecycle.y
import ch.tcs.android.parking2020.ui.base.customview.MvvmCustomViewState

/**
 * A view that is bound to and unbound from a lifecycle.
 */
interface MvvmView<V: MvvmCustomViewState, T: MvvmStatefulView<V>> {
    /**
     * Binds this view to the given lifecycle owner; pair each call with unbind.
     */
    fun bind(owner: y)
    fun unbind(owner: y)
}
