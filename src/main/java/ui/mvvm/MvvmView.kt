package ui.mvvm

import androidx.lifecycle.LifecycleOwner
import ch.tcs.android.parking2020.ui.base.customview.MvvmCustomViewState

/**
 * A view that is bound to and unbound from a lifecycle.
 */
interface MvvmView<V: MvvmCustomViewState, out T: MvvmStatefulView<V>> {
    fun getViewModel(): T

    /**
     * Binds this view to the given lifecycle owner; pair each call with unbind.
     */
    fun bind(owner: LifecycleOwner)
    fun unbind(owner: LifecycleOwner)
}
