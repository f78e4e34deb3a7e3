/*
 * Gson maps one event object from the network response onto this data class, keyed by the name in
 * each SerializedName annotation.
 */
package ch.tcs.android.tcsevents.data.network.response

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection without checking Kotlin nullability, so the non-null fields such
 * as time and prices can still hold null when the JSON omits them.
 */
data class EventsResponseItem(

    @SerializedName("id")
    val id: String,

    @SerializedName("text")
    val text: EventData?,

    @SerializedName("registration")
    val registration: EventRegistration?,

    @SerializedName("categories")
    val categories: List<Category>?,

    @SerializedName("imageURL")
    val imageUrl: String?,

    @SerializedName("imageModificationDate")
    val imageModificationDate: String,

    @SerializedName("availableSpots")
    val availableSpots: Int,

    @SerializedName("time")
    val time: TimeFromTo,

    @SerializedName("prices")
    val prices: Price

)
