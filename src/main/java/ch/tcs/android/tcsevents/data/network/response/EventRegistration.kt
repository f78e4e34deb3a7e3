/*
 * Registration details for an event: whether it is external, an optional deadline and URL, and a
 * description of any type.
 */
package ch.tcs.android.tcsevents.data.network.response

import com.google.gson.annotations.SerializedName

data class EventRegistration(
    @SerializedName("external")
    val external: Boolean,
    @SerializedName("description")
    val description: Any?,
    @SerializedName("deadline")
    val deadline: Int?,
    @SerializedName("URL")
    val url: String?
)
