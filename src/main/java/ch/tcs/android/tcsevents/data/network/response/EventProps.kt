/*
 * A recursive node that holds a string property map plus named child nodes of the same type.
 */
package ch.tcs.android.tcsevents.data.network.response

import com.google.gson.annotations.SerializedName

data class EventProps(
    @SerializedName("properties")
    val properties: HashMap<String, String>?,
    @SerializedName("children")
    val children: HashMap<String, EventProps>?
)
