/*
 * Gson maps the JSON field webViewUrl here; null when absent.
 */
package ch.tcs.android.parking2020.data.network.response

import com.google.gson.annotations.SerializedName

data class WebCheckInUrlResponseBody(
    @SerializedName("webViewUrl") val webViewUrl: String?
)
