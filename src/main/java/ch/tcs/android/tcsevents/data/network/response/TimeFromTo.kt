/*
 * Gson reads a time span with a required start date and an optional end date.
 */
package ch.tcs.android.tcsevents.data.network.response

import com.google.gson.annotations.SerializedName

import java.util.Date

data class TimeFromTo(

    @SerializedName("from")
    val from: Date,

    @SerializedName("to")
    val to: Date?
)
