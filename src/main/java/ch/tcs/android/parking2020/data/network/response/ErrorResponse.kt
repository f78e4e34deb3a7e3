/*
 * Fields of an error reply; each one is nullable, so keys absent from it are allowed.
 */
package ch.tcs.android.parking2020.data.network.response

data class ErrorResponse(
        val code: Int?,
        val path: String?,
        val requestType: String?,
        val requestId: String?,
        val message: String?,
        val timestamp: String?
)
