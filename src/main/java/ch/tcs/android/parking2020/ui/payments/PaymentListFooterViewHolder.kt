/*
 * Binds the payment list footer, whose add-payment button calls the given callback and is hidden
 * once the list holds any item.
 */
package ch.tcs.android.parking2020.ui.payments

import android.view.LayoutInflater
import android.view.ViewGroup
import ch.tcs.android.modulebase.presentation.base.BindingViewHolder
import app.ui.binding5.ListItemPaymentsFooterBinding
import app.util3.setGoneIf

class PaymentListFooterViewHolder(
    parent: ViewGroup,
    private val onAddPaymentClick: () -> Unit
) : BindingViewHolder<PaymentFooterRVItem, ListItemPaymentsFooterBinding>(
    ListItemPaymentsFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) {
    override fun onBind(item: PaymentFooterRVItem?) {
        super.onBind(item)
        item?.let { footer ->
            binding.ipfAddPaymentButton.apply {
                setOnClickListener {
                    onAddPaymentClick()
                }
                // With itemsCount 0 the button shows; with 1 or more it is gone.
                setGoneIf(footer.itemsCount > 0)
            }
        }
    }
}
