/*
 * A Gson-mapped traffic event using the short JSON keys "cat", "pos" and "dic".
 */
package ch.tcs.android.modulebase.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TrafficEvent(
    val id: String,
    @SerializedName("cat") val category: Int,
    @SerializedName("pos") var position: SimpleLocation,
    val name: String,
    @SerializedName("dic") var dictionary: TrafficEventDictionary?
): Serializable {
    fun getTrackEventName(): String {
        // If name is empty, this falls back to the dictionary description, and then to "". For
        // example, an empty name with a null dictionary yields "".
        return if (name.isNullOrEmpty()) dictionary?.description ?: "" else name
    }
}
