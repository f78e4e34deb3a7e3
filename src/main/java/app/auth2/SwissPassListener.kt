/*
 * Implemented by an activity that SwissPassFrontFragment notifies when it shows the invalid-data
 * error.
 */
package app.auth2

interface SwissPassListener {
	fun onSwisspassInvalid()
}
