/*
 * Turns the active promotion with the most remaining credit into formatted strings, a raw
 * available amount and a usage percentage. These are published through a read-only LiveData.
 * prepareContent reads the store's items, formats the amounts through the price formatter and the
 * expiration through the time formatter, and posts a CreditSummary to observers of summary.
 * Nothing is computed until prepareContent is called, so summary starts out null.
 */
package app.credit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ch.tcs.android.parking2020.data.network.response.Promotion
import ch.tcs.android.parking2020.data.network.response.isActive
import app.parking.map2.ParkingTimeFormatter
import app.parking.map2.PriceFormatter
import app.parking3.PromotionStore

class CreditViewModel(private val manager: PromotionStore, private val priceUtils: PriceFormatter, private val parkingTimeUtils: ParkingTimeFormatter) : ViewModel() {

    private val mutableSummary= MutableLiveData<CreditSummary?>()
    val summary: LiveData<CreditSummary?>


    fun prepareContent() {
        // active promotion with the highest remaining amount
        val promo = manager.readOnlyItems.filter{ it.isActive() }.maxByOrNull{ it.currentAmount?: 0.0}
        // With no active promotion nothing is posted, so summary keeps whatever value it had
        // before.
        promo?.let{
            val totalAmount = it.amount
            val available = it.currentAmount
            val totalPrice= priceUtils.format(totalAmount)
            val amountAvailable: String? = priceUtils.format(available)
            val amountAvailableNumber = available?: 0.0
            // Nulls count as zero here; for example, a total of 50.0 with 20.0 available formats
            // 30.0 as used.
            val amountUsed = priceUtils.format((totalAmount?: 0.0) - (available?: 0.0))

            val expiration: String?  = it.expiration?.let{parkingTimeUtils.formatDate(it )}
            // The result is truncated toward zero: a total of 50.0 with 20.0 available gives (30 /
            // 50) * 100 = 60. A null or zero total yields 0 instead of dividing by zero.
            val percentUsed:  Int =
                totalAmount?.takeIf{ it != 0.0}?.let{(((totalAmount - (available ?: 0.0)) / totalAmount) * 100 ).toInt()}?: 0

            val sum = CreditSummary( totalPrice, amountAvailable, amountAvailableNumber, amountUsed, expiration,  percentUsed)
            // LiveData.setValue must run on the main thread, so prepareContent has to be called
            // from it.
            mutableSummary.setValue(sum)
        }

    }

    init {

        summary = mutableSummary
    }

    class CreditSummary(val totalAmount: String?, val amountAvailable: String?, val amountAvailableNumber: Double, val amountUsed: String?, val endDate: String?, val percentUsed: Int) {

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is CreditSummary) return false
            if (totalAmount != o.totalAmount) return false
            if (amountAvailable != o.amountAvailable) return false
            // compareTo is used rather than ==, so NaN matches NaN and 0.0 differs from -0.0,
            // which keeps this consistent with the Double hashCode below.
            if (amountAvailableNumber.compareTo(o.amountAvailableNumber) != 0) return false
            if (amountUsed != o.amountUsed) return false
            if (endDate != o.endDate) return false
            return percentUsed == o.percentUsed
        }

        override fun hashCode(): Int {
            var result = totalAmount?.hashCode() ?: 0
            result = 31 * result + (amountAvailable?.hashCode() ?: 0)
            result = 31 * result + amountAvailableNumber.hashCode()
            result = 31 * result + (amountUsed?.hashCode() ?: 0)
            result = 31 * result + (endDate?.hashCode() ?: 0)
            result = 31 * result + percentUsed
            return result
        }

        override fun toString(): String {
            return "CreditDataItem(totalAmount=" + totalAmount + ", amountAvailable=" + amountAvailable + ", amountAvailableNumber=" + amountAvailableNumber + ", amountUsed=" + amountUsed + ", endDate=" + endDate + ", percentUsed=" + percentUsed + ')'
        }
    }

}
