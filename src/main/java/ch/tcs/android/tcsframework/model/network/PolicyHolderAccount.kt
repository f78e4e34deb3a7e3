/*
 * Gson model carrying a nullable physical-person-id read from hyphenated JSON.
 */
package ch.tcs.android.tcsframework.model.network

import com.google.gson.annotations.SerializedName

data class PolicyHolderAccount(
    @SerializedName("physical-person-id") val physicalPersonId: String?
)
