/*
 * Root of a login error response, nested as envelope, then body, then fault, and every level may
 * be null.
 */
package ch.tcs.android.tcsframework.domain.model.login.error

import com.google.gson.annotations.SerializedName

data class ErrorResponseModel(@SerializedName("env:Envelope") val envelop: ErrorEnvelope?)
