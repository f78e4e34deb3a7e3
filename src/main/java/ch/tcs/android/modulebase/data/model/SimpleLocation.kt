/*
 * A serializable coordinate pair, read by Gson from the JSON keys "lat" and "lng".
 */
package ch.tcs.android.modulebase.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SimpleLocation(
    @SerializedName("lat")val latitude: Double,
    @SerializedName("lng")val longitude: Double
): Serializable
