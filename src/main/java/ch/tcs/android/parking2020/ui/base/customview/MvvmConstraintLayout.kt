/*
 * Base ConstraintLayout for custom views whose state lives in a view model. Attaching to a window
 * binds with the context as LifecycleOwner, and detaching unbinds. Saving wraps the view model's
 * state with the superclass state in a MvvmCustomViewStateWrapper, and restoring puts both back.
 */
package ch.tcs.android.parking2020.ui.base.customview

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import ui.mvvm.MvvmException
import ui.mvvm.MvvmStatefulView
import ui.mvvm.MvvmView

abstract class MvvmConstraintLayout<V : MvvmCustomViewState, out T : MvvmStatefulView<V>> @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet), MvvmView<V, T> {

    abstract override fun getViewModel(): T

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Throws MvvmException when the view's context is not a LifecycleOwner.
        val owner = context as? LifecycleOwner ?: throw MvvmException()
        bind(owner)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val owner = context as? LifecycleOwner ?: throw MvvmException()
        unbind(owner)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // For any other state type nothing is restored, not even the superclass state.
        if (state is MvvmCustomViewStateWrapper) {
            getViewModel().setState((state.state as V))
            super.onRestoreInstanceState(state.superState)
        }
    }

    override fun onSaveInstanceState(): MvvmCustomViewStateWrapper {
        return MvvmCustomViewStateWrapper(super.onSaveInstanceState(), getViewModel().getState())
    }

}
