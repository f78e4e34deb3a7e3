/*
 * Holds the named child slots of a description entry; each slot is nullable, so a missing JSON key
 * leaves it null.
 */
package ch.tcs.android.tcsevents.data.network.response

import com.google.gson.annotations.SerializedName

data class EventDescriptionProps(
    @SerializedName("image")
    val image: EventProps?,
    @SerializedName("richText")
    val richText: EventProps?,
    @SerializedName("center")
    val center: EventProps?,
    @SerializedName("markers")
    val markers: EventProps?
)
