/*
 * Login state holding an optional HTTP status code and parsed error body.
 */
package app.login

import ch.tcs.android.parking2020.data.network.response.ErrorResponse

class HttpErrorResult(
    val httpCode: Int? = null,
    val error: ErrorResponse? = null
) : LoginState()
