/*
 * Contract for views that expose and restore a typed state object.
 */
package ui.mvvm

import ch.tcs.android.parking2020.ui.base.customview.MvvmCustomViewState

interface MvvmStatefulView<T: MvvmCustomViewState> {
    fun getState(): T
    fun setState(state: T)
}
