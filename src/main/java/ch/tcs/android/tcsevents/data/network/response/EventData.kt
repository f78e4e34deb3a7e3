/*
 * Gson model for an event's text fields that maps snake_case JSON keys to camelCase properties,
 * and any absent key leaves its property null.
 */
package ch.tcs.android.tcsevents.data.network.response

import com.google.gson.annotations.SerializedName

data class EventData(
    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("additional_headline")
    val additionalHeadline: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("additional_text")
    val additionalText: String?,

    @SerializedName("teaser")
    val teaser: String?,
)
