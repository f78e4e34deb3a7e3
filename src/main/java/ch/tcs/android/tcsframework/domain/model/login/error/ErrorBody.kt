/*
 * Wraps the login fault, which Gson reads from the "env:Fault" key; it may be null.
 */
package ch.tcs.android.tcsframework.domain.model.login.error

import com.google.gson.annotations.SerializedName

data class ErrorBody(@SerializedName("env:Fault") val fault: PortfolioAccountUserTypeError?)
