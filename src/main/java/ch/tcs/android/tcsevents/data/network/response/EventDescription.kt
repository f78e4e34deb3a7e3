/*
 * Gson fills one entry of an event's description list with its view type, its child props and an
 * optional string-to-string property map.
 */
package ch.tcs.android.tcsevents.data.network.response

import ch.tcs.android.tcsevents.domain.model.EventDescriptionView
import com.google.gson.annotations.SerializedName

data class EventDescription(
    @SerializedName("children")
    val children: EventDescriptionProps,
    @SerializedName("type")
    val type: EventDescriptionView?,
    @SerializedName("properties")
    val properties: HashMap<String, String>?
)
