/*
 * Shows a position counter with previous and next buttons, and forwards their taps to the
 * callbacks supplied by the owner.
 */
package eventdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bulletins.ext.setInvisibleIf
import app.eventdetails.PageRange
import app.ui.binding4.EventDetailsNavigationBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder

class EventNavigationHolder(
    parent: ViewGroup,
    private val onPrevClick: () -> Unit,
    private val onNextClick: () -> Unit
) : BindingViewHolder<PageRange, EventDetailsNavigationBinding>(
    EventDetailsNavigationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {

    override fun onBind(item: PageRange?) {
        super.onBind(item)

        // first is zero-based and last is used as the total. For example, first 0 and last 5 shows
        // "1/5", keeps next visible and hides previous. first 4 hides next, because 4 >= 5 - 1.
        item?.also { range ->
            binding.countView.text = "${range.first + 1}/${range.last}"
            binding.previousButton.setOnClickListener { onPrevClicked(this, it) }
            binding.nextButton.setOnClickListener { onNextClicked(this, it) }
            binding.nextButton.setInvisibleIf(range.first >= range.last - 1)
            binding.previousButton.setInvisibleIf(range.first < 1)
        }
    }

    private companion object {
        /**
         * Only forwards to the owner's callback; the counter is updated by the owner rebinding
         * this holder with a new range.
         */
        fun onPrevClicked(holder: EventNavigationHolder, view: View){
            holder.onPrevClick()
        }
        fun onNextClicked(holder: EventNavigationHolder, view: View){
            holder.onNextClick()
        }
    }
}
