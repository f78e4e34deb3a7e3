/*
 * Models one base-URL configuration entry, with each property bound to a JSON key through
 * @SerializedName. The companion's parse turns a JSON array string into a list of these entries.
 */
package ch.tcs.android.tcsevents.domain.model

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

data class BaseUrl(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("url")
    val eventsUrl: String = "",
    @SerializedName("image_base_url")
    val imageBaseUrl: String = "",
    @SerializedName("base_url")
    val baseUrl: String = "",
    @SerializedName("status")
    val status: Int = 3
) {

    companion object {
        fun parse(gson: Gson, configJson: String?): List<BaseUrl> {
            return when {
                // Null or empty input returns an empty list without calling Gson, and a
                // JsonSyntaxException on malformed JSON also yields an empty list.
                configJson.isNullOrEmpty() -> emptyList()
                else -> try {
                    gson.fromJson(configJson, Array<BaseUrl>::class.java).toList()
                } catch (e: JsonSyntaxException) {
                    emptyList()
                }
            }
        }
    }
}
