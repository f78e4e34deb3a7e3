/*
 * Holds one subscribed product's fields as a Serializable record and splits its productId into
 * primary and sub versions.
 */
package ch.tcs.android.tcsframework.domain.model

import java.io.Serializable

data class ProductSubscribe(
    val productId: String?,
    val startDate: String?,
    val endDate: String?,
    val productCode: String?,
    val productName: String?,
    val productLabel: String?,
    val productStatus: String?,
    val ratePlanName: String?,
    val ratePlanLabel: String?,
    val isMembershipProduct: Boolean = false,
    val refBeneficiary: String?,
    val isCamping: Boolean,
    val campingClub: String?,
    val hasPartnerCard: Boolean,
    val hasMedCosts: Boolean
): Serializable {
    /**
     * Returns the text before the first slash, so "A/B" gives "A"; with no slash it returns the
     * whole id, and with a null id it returns an empty string.
     */
    fun getPrimaryVersion(): String {
        return productId?.substringBefore("/")  ?:""
    }

    /**
     * Returns the text after the first slash, so "A/B/C" gives "B/C"; with no slash or a null id
     * it returns an empty string.
     */
    fun getSubVersion(): String {
        return productId?.substringAfter("/", "") ?:""
    }

    fun isSoc(): Boolean {
        return isMembershipProduct
    }
}
