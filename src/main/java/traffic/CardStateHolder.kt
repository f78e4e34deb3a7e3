/*
 * Contract for a holder whose card view state can be written and read.
 */
package traffic

import ch.tcs.android.parking2020.ui.base.customview.MvvmCustomViewState

interface CardStateHolder<T : MvvmCustomViewState?> {
    fun setState(state: T)
    val state: T
}
