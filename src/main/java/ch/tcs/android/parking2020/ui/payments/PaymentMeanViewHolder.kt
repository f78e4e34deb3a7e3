/*
 * Binds one saved payment mean into a list row. The constructor inflates the row layout into the
 * parent without attaching it, and init injects the string and time-formatting helpers from the
 * hosting activity's component. onBind then fills the card type, number and expiry text and wires
 * the delete button to the callback passed in. Injection must finish before onBind, because both
 * lateinit fields are read there.
 */
package ch.tcs.android.parking2020.ui.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import ch.tcs.android.parking2020.data.network.response.PaymentMean
import ch.tcs.android.parking2020.data.network.response.getName
import app.ui.binding5.PaymentMeanItemBinding
import ch.tcs.android.parking2020.ui.main.ParkingMainActivity
import app.aggregate.ParkingMainComponent
import app.resources7.StringResources2
import app.strings2.StringResources
import app.parking.map2.ParkingTimeFormatter

class PaymentMeanViewHolder(
    parent: ViewGroup,
    private val onDeleteClick: (PaymentMean) -> Unit
) : BindingViewHolder<PaymentMeanRVItem, PaymentMeanItemBinding>(
    PaymentMeanItemBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    )) {

    lateinit var stringsProvider: StringResources
    lateinit var timeUtils: ParkingTimeFormatter

    /**
     * The row's context must be a ParkingMainActivity, or this cast throws while the holder is
     * being built.
     */
    init {
        (itemView.context as ParkingMainActivity).parkingComponent
            .viewInjector(ParkingMainComponent())
            .injectPaymentMeanViewHolder(this)
    }

    override fun onBind(item: PaymentMeanRVItem?) {
        super.onBind(item)

        if (item != null) {
            // The listener captures this item, so a recycled holder that is bound again reports
            // its new payment mean.
            binding.deleteButton.setOnClickListener { onDeleteClick.invoke(item.item) }
            binding.cardTypeView.text = item.item.getName(stringsProvider)
            binding.cardNumberView.text = item.item.displayText
            val expDate = item.item.expirationDate
            // Without a date, or when it cannot be parsed, the expiry text stays empty.
            binding.cardExpDateView.text = ""
            if (expDate != null) {
                val dateTime = timeUtils.parseOffsetDateTime(expDate)
                if (dateTime != null) {
                    // The text is the localized prefix, one space, then the formatted date.
                    binding.cardExpDateView.text =
                        itemView.context.getString(StringResources2.PaymentMethodExpires) + " " +
                                timeUtils.formatExpiryDate(dateTime)
                }
            }
        }
    }

}
