/*
 * Turns a JSON array of named base URLs, each with a status code, into a list, and yields an empty
 * list rather than an error when the text is missing or malformed.
 */
package ch.tcs.android.parking2020.data.entities

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

data class ParkingBaseUrl(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("url")
    val baseUrl: String = "",

    @SerializedName("status")
    val status: Int = 3
) {
    companion object {
        /**
         * Null, empty or syntactically invalid JSON returns an empty list; fields absent from an
         * element keep the constructor defaults, e.g. status 3.
         */
        fun parse(configJson: String?): List<ParkingBaseUrl> {
            if (configJson.isNullOrEmpty()) {
                return emptyList()
            }
            return try {
                Gson().fromJson(configJson, Array<ParkingBaseUrl>::class.java).toList()
            } catch (e: JsonSyntaxException) {
                emptyList()
            }
        }
    }
}
