/*
 * Fills the schedule card with the event's date range, time range, availability, three optional
 * price rows, an optional extra headline and text, and a booking button. All text comes from the
 * formatter, which the init block injects from the activity component before any bind. Each price
 * row's group is hidden when the formatter returns no price for that type. The booking button is
 * enabled, and opens the registration url in the events web view, only when that url is non-empty
 * and booking is not closed.
 */
package eventdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.bulletins.ext.setGoneIf
import app.bulletins.ext.setVisibleIf
import app.eventdetails.ScheduleItem
import app.eventui.EventDisplayFormatter
import app.eventui.EventDisplayFormatter.PriceType
import app.ui.binding4.EventDetailsInfoBinding
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.tcsevents.di.modules.EventsModule2
import ch.tcs.android.tcsevents.ui.main.activity.ElnoZaActivity
import ch.tcs.android.tcsevents.ui.web.EventsWebViewActivity
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class EventInfoHolder(parent: ViewGroup) :
    BindingViewHolder<ScheduleItem, EventDetailsInfoBinding>(
        EventDetailsInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) {

    /**
     * Runs at construction, so eventHelper is set before the first onBind. The cast throws
     * ClassCastException if the parent context is not an ElnoZaActivity.
     */
    init {
        ((parent.context) as ElnoZaActivity)
            .component
            .buildMainComponent(EventsModule2())
            .inject(this)
    }

    @Inject
    lateinit var eventHelper: EventDisplayFormatter

    /**
     * A null item or event changes nothing, so the views keep whatever the previous bind set.
     */
    override fun onBind(item: ScheduleItem?) {
        super.onBind(item)

        item?.event?.also { event ->

            // Binds a row to the pair (display view/layer)
            fun bindPriceRow(
                target: TextView,
                targetLayer: Group,
                priceType: PriceType
            ) {
                // A null price means the event has no price of this type. In that case the whole
                // group, label and value, is hidden.
                val price = eventHelper.getPriceText(event, priceType)
                target.text = price
                // Visibility is set in both directions on every bind, so a row hidden for one
                // event shows again when the holder is reused for another.
                targetLayer.setGoneIf(price == null)
            }

            // Date
            binding.dateView.text = eventHelper.formatDateRange(event, true)
            // Time
            binding.timeView.text = eventHelper.formatTimeRange(event)
            // Availability
            binding.groupView.text = eventHelper.getAvailabilityText(event)

            // Price
            // Members
            bindPriceRow(
                binding.membersView,
                binding.membersPrice,
                PriceType.MEMBERS
            )
            // Non members
            bindPriceRow(
                binding.nonMembersView,
                binding.nonMembersPrice,
                PriceType.NON_MEMBERS
            )
            // Children
            bindPriceRow(
                binding.childrenView,
                binding.childrenPrice,
                PriceType.CHILDREN
            )

            // Additional text
            // Additional headline
            binding.additionalTitle.setVisibleIf(event.text?.additionalHeadline.isNullOrEmpty().not())
            // Additional text
            binding.additionalText.setVisibleIf(event.text?.additionalText.isNullOrEmpty().not())
            // The text is assigned even when it is null or empty; the visibility calls above have
            // already hidden those views.
            binding.additionalTitle.text = event.text?.additionalHeadline
            binding.additionalText.text = event.text?.additionalText

            // Booking link
            with(binding) {
                // Booking button
                val registrationUrl = eventHelper.getRegistrationUrl(event)

                // Both conditions must hold. For example, a non-empty url with booking closed
                // still gives a disabled button.
                if (registrationUrl.isNullOrEmpty().not() && !eventHelper.isBookingClosed(event)) {
                    checkInButton.isEnabled = true
                    // The url is captured in the listener, so each bind's click opens that event's
                    // registration page.
                    checkInButton.setOnClickListener { openWebPage(checkInButton, registrationUrl, it) }
                } else {
                    // The listener from an earlier bind is not cleared here, but a disabled button
                    // does not respond to taps.
                    checkInButton.isEnabled = false
                }
            }
        }
    }

    private companion object {
        /**
         * Starts the events web view from the button's context with the given url.
         */
        fun openWebPage(button: MaterialButton, url: String?, view: View) {
            EventsWebViewActivity.start(button.context, url)
        }
    }
}
