/*
 * Carries an account holder's names, email and subscription, and each SerializedName fixes its
 * JSON key, so renaming a property keeps the wire format.
 */
package ch.tcs.android.parking2020.data.network.request

import com.google.gson.annotations.SerializedName

data class TcsAccount(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("subscription")
    val subscription: String
)
