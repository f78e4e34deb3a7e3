/*
 * Login reply data: customer reference and whether payment means exist, each null when its key is
 * absent.
 */
package ch.tcs.android.parking2020.data.network.response

import com.google.gson.annotations.SerializedName

data class LoginInfo(
        @SerializedName("customerReference")
        val customerReference: String?,
        @SerializedName("hasPaymentMeans")
        val hasPaymentMeans: Boolean?
)
