/*
 * Gson model of a product's version, commercial code and name, read from hyphenated JSON keys into
 * nullable strings.
 */
package ch.tcs.android.tcsframework.model.network

import com.google.gson.annotations.SerializedName

data class ProductInfo(
    @SerializedName("product-version") val productVersion: String?,
    @SerializedName("commercial-product-code") val commercialProductCode: String?,
    @SerializedName("commercial-product-name") val commercialProductName: String?
)
