/*
 * Wraps the parking session id that picks the session whose check-in URL is wanted.
 */
package ch.tcs.android.parking2020.data.network.request

data class EditWebCheckInUrlRequestBody(
    val parkingSessionId: String
)
