/*
 * Gson model pairing one product characteristic id with its value and label, each read from a
 * hyphenated JSON key and nullable.
 */
package ch.tcs.android.tcsframework.model.network

import com.google.gson.annotations.SerializedName

data class ProductCharacteristicValue(
    @SerializedName("product-characteristic-id") val productCharacteristicId: String?,
    @SerializedName("product-characteristic-value") val productCharacteristicValue: String?,
    @SerializedName("product-characteristic-label") val productCharacteristicLabel: String?
)
