/*
 * Contract for starting and stopping observation against a LifecycleOwner, typed by a view state
 * and its CardStateHolder.
 */
package traffic

import androidx.lifecycle.LifecycleOwner
import ch.tcs.android.parking2020.ui.base.customview.MvvmCustomViewState

interface CardLifecycleBinder<V : MvvmCustomViewState?, T : CardStateHolder<V>?> {
    fun observe(owner: LifecycleOwner?)
    fun stopObserving(owner: LifecycleOwner?)
}
