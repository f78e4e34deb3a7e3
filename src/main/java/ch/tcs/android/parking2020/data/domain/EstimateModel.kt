/*
 * Holds a price estimate as optional strings.
 */
package ch.tcs.android.parking2020.data.domain

data class EstimateModel(
    val requestDate: String? = null,
    val paidUntil: String? = null,
    val cost: String? = null,
    val startTime: String? = null,
    val fee: String? = null,
    val noFeePrice: String? = null
) {

    /**
     * True only when both fee and noFeePrice are present.
     */
    fun isFeeInfoAvailable():Boolean{
        return fee != null && noFeePrice != null
    }
}
