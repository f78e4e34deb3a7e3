/*
 * Gson reads a price block into three optional amounts and an optional currency string; any absent
 * key stays null.
 */
package ch.tcs.android.tcsevents.data.network.response

import com.google.gson.annotations.SerializedName

data class Price(

    @SerializedName("children")
    val children: Double?,

    @SerializedName("members")
    val members: Double?,

    @SerializedName("tcsMembers")
    val tcsMembers: Double?,

    @SerializedName("currency")
    val currency: String?


)
