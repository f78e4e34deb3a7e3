/*
 * Callbacks for the outcome of an authentication, each passing an optional reason string.
 */
package app.auth2

interface AuthCallback {
	fun onSuccess(authReason: String?)
	fun onFailure(authReason: String?)
	fun onErrorCode(authReason: String?, errorCode: Int, errorMessage: CharSequence?)
}
