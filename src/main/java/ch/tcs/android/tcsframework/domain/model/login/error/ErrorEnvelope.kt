/*
 * Middle level of the login error chain; Gson fills body from the "env:Body" key.
 */
package ch.tcs.android.tcsframework.domain.model.login.error

import com.google.gson.annotations.SerializedName

data class ErrorEnvelope(@SerializedName("env:Body") val body: ErrorBody?)
