/*
 * Top-level Gson model, where the "S:Envelope" key maps to a nullable LoginEnvelope.
 */
package ch.tcs.android.tcsframework.domain.model.login

import com.google.gson.annotations.SerializedName

data class LoginResponseModel(
    @SerializedName("S:Envelope")
    val envelop: LoginEnvelope?
)
