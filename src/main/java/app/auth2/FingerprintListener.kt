/*
 * Final fingerprint outcomes that FingerprintUiHelper forwards after its display delay.
 */
package app.auth2

internal interface FingerprintListener {
	fun onAuthenticated()
	fun onError(errorCode: Int, errString: CharSequence?)
}
