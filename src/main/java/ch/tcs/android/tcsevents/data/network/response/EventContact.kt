/*
 * Gson model of an event's contact details, where every field may be null when absent from the
 * JSON.
 */
package ch.tcs.android.tcsevents.data.network.response

import com.google.gson.annotations.SerializedName

data class EventContact(
    @SerializedName("emails")
    val emails: List<String>?,

    @SerializedName("number")
    val number: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("url")
    val url: String?,
)
