/*
 * Wraps one email address read from the hyphenated email-address JSON key.
 */
package ch.tcs.android.tcsframework.model.network

import com.google.gson.annotations.SerializedName

data class PersonEmail(
    @SerializedName("email-address") val emailAddress: String?,
)
