/*
 * Holds five optional image strings, filled either by Gson from JSON or by fromMap from a string
 * map.
 */
package ch.tcs.android.tcsevents.data.network.response

import com.google.gson.annotations.SerializedName

data class ImageProperties(

    @SerializedName("focusY")
    val focusY: String?,

    @SerializedName("focusX")
    val focusX: String?,

    @SerializedName("source")
    val source: String?,

    @SerializedName("ratio")
    val ratio: String?,

    @SerializedName("alt")
    val alt: String?
) {
    companion object {
        /**
         * Each field reads the map entry under its own name, so a missing key gives null instead
         * of an error; a map holding only source yields four nulls.
         */
        fun fromMap(map: HashMap<String, String>): ImageProperties =
            ImageProperties(
                focusY = map.get("focusY"),
                focusX = map.get("focusX"),
                source = map.get("source"),
                ratio = map.get("ratio"),
                alt = map.get("alt")
            )
    }
}
