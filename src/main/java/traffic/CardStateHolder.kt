package traffic

import ch.tcs.android.traffic2020.ui.card.MvvmCustomViewState

/**
 * The state type may be nullable, so setState can receive null.
 */
interface CardStateHolder<T : MvvmCustomViewState?> {
    fun setState(state: T)
    val state: T
}
