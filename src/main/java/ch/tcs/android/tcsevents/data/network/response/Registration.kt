/*
 * Gson reads a registration block whose only field, deadline, is an optional integer.
 */
package ch.tcs.android.tcsevents.data.network.response

import com.google.gson.annotations.SerializedName

data class Registration(

    @SerializedName("deadline")
    val deadline: Int?
)
