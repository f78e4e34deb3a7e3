/*
 * Holds a person's digital identity fields; each stays null when its JSON key is absent.
 */
package ch.tcs.android.tcsframework.model.network

import com.google.gson.annotations.SerializedName

data class PersonDigitalIdentity(
    @SerializedName("aad-guid") val aadGuid: String?,
    @SerializedName("internet-account") val internetAccount: Boolean?,
)
