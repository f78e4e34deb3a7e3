/*
 * Row holder with two buttons whose click listeners are attached once at construction and forward
 * to callbacks the adapter can swap in later through the two setters, so rebinding never needs new
 * listeners.
 */
package tcs.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ActionsBinding

class ActionsViewHolder(
        parent: ViewGroup,
        private val binding: ActionsBinding = ActionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    private var firstClickAction: (() -> Unit)? = null
    private var secondClickAction: (() -> Unit)? = null

    /**
     * Each listener reads its field at click time, so a null action makes that button's tap do
     * nothing.
     */
    init {
        binding.firstButton.setOnClickListener {
            firstClickAction?.invoke()
        }

        binding.secondButton.setOnClickListener {
            secondClickAction?.invoke()
        }
    }

    fun setFirstClickAction(onClickAction: (() -> Unit)?) {
        this.firstClickAction = onClickAction
    }

    fun setSecondClickAction(onClickAction: (() -> Unit)?) {
        this.secondClickAction = onClickAction
    }
}
