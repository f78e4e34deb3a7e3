/*
 * Feeds a RecyclerView with payment-mean rows and a footer. getItemViewType maps each item's class
 * to a layout id, onCreateViewHolder turns that id into the matching holder, and onBindViewHolder
 * hands the item over. The rows change only through setItems, which redraws the whole list.
 */
package ch.tcs.android.parking2020.ui.payments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ch.tcs.android.parking2020.data.network.response.PaymentMean
import app.resources7.CheckInLayoutIds

class PaymentMeansListAdapter(
    private val onAddPaymentClick: () -> Unit,
    private val onDeleteClick: (PaymentMean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemList = ArrayList<PaymentRVItem>()

    /**
     * Returns the backing list itself, typed read-only, so callers see later setItems changes.
     */
    val items: List<PaymentRVItem>
        get() = itemList

    override fun getItemViewType(position: Int): Int {
        // This when is used as a value with no else, so it relies on these two classes being the
        // only PaymentRVItem subtypes.
        return when (itemList[position]) {
            is PaymentMeanRVItem -> CheckInLayoutIds.list_item_payment_mean
            is PaymentFooterRVItem -> CheckInLayoutIds.list_item_payments_footer
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = itemList[position]
        when (holder) {
            is PaymentMeanViewHolder ->
                (item as? PaymentMeanRVItem)?.let { holder.onBind(it) }
            is PaymentListFooterViewHolder ->
                (item as? PaymentFooterRVItem)?.let { holder.onBind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CheckInLayoutIds.list_item_payment_mean -> PaymentMeanViewHolder(parent, onDeleteClick)
            CheckInLayoutIds.list_item_payments_footer -> PaymentListFooterViewHolder(parent, onAddPaymentClick)

            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    fun setItems(items: List<PaymentRVItem>?) {
        // A null list is ignored and keeps the current rows, while an empty list clears them.
        items?.let {
            itemList.clear()
            itemList.addAll(items)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
