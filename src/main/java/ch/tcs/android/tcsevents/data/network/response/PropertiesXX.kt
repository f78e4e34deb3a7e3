/*
 * Carries five optional string properties, filled either by Gson from JSON or by fromMap from a
 * string map.
 */
package ch.tcs.android.tcsevents.data.network.response

import com.google.gson.annotations.SerializedName

data class PropertiesXX(

    @SerializedName("content")
    val content: String?,

    @SerializedName("imageWidth")
    val imageWidth: String?,

    @SerializedName("formatting")
    val formatting: String?,


    @SerializedName("line")
    val line: String?,


    @SerializedName("width")
    val width: String?
) {
    companion object {
        /**
         * Looks up each field under the same key that its SerializedName uses, so both paths read
         * one spelling; keys the map lacks become null and any other keys are ignored.
         */
        fun fromMap(map: HashMap<String, String>): PropertiesXX =
            PropertiesXX(
                content = map.get("content"),
                imageWidth = map.get("imageWidth"),
                formatting = map.get("formatting"),
                line = map.get("line"),
                width = map.get("width")
            )
    }
}
