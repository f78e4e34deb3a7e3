/*
 * Outermost SOAP envelope, from which Gson reads the "S:Body" element into LoginBody.
 */
package ch.tcs.android.tcsframework.domain.model.login

import com.google.gson.annotations.SerializedName

data class LoginEnvelope(
        @SerializedName("S:Body")
        val body: LoginBody?
)
