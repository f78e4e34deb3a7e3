/*
 * Turns parking price data into a multi-line styled text with a net cost line, a fee line and a
 * bold total. describeMeter passes a MeterModel's final price and fees to buildCostText. That
 * method uses formatCostLine for the net amount and the backend's formatted strings for the fee
 * and total.
 */
package app.parking.map2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import ch.tcs.android.parking2020.data.domain.MeterModel
import ch.tcs.android.parking2020.data.network.response.FinalPrice
import app.resources7.StringResources2
import app.strings2.StringHelper
import app.util3.toPriceString

class PriceFormatter2 {
    fun describeMeter(meterModel: MeterModel): SpannedString {
        return buildCostText(meterModel.finalPrice, meterModel.fees)
    }

    fun buildCostText(finalPrice: FinalPrice?, fees: FinalPrice?): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder()
        val cost = formatCostLine(finalPrice, fees)
        val feeText = fees?.formatted
        val costTotal = finalPrice?.formatted

        // Each line appears only when its text is non-empty. For example, a final price formatted
        // as "CHF 3.00" with null fees yields just the bold total, without a label.
        if (!cost.isNullOrEmpty()) {
            spannableStringBuilder.append("${StringHelper.getString(StringResources2.ParkingCost)}: $cost\n")
        }
        if (!feeText.isNullOrEmpty()) {
            spannableStringBuilder.append("${StringHelper.getString(StringResources2.ParkingFee)}: $feeText\n")
        }
        if (!costTotal.isNullOrEmpty()) {
            if (spannableStringBuilder.isEmpty()) {
                // SPAN_INCLUSIVE_EXCLUSIVE bolds exactly the appended total text.
                spannableStringBuilder.append(costTotal, StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                spannableStringBuilder.append(
                    "${StringHelper.getString(StringResources2.ParkingTotalCost)}: $costTotal",
                    StyleSpan(Typeface.BOLD),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
            }
        }

        return SpannedString(spannableStringBuilder)
    }

    fun formatCostLine(finalPrice: FinalPrice?, fees: FinalPrice?): String? {
        val priceNum = finalPrice?.number?.toDoubleOrNull()
        val feesNum = fees?.number?.toDoubleOrNull()
        val symbol = finalPrice?.currency ?: "CHF"

        return if (priceNum == null || feesNum == null) {
            null
        } else {
            // For example, price "5.50" and fees "0.50" give 5.0, which is passed to
            // toPriceString; any comma in that result is replaced with a dot.
            symbol + " " + (priceNum - feesNum).toPriceString().replace(",", ".")
        }
    }
}
