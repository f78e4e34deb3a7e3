/*
 * An AuthResponse holding only an error code and two messages; the secondary constructor copies
 * them from another AuthResponse.
 */
package app.auth2

class SimpleErrorDetails(
    override val errorCode: Int = 0,
    override val developerErrorMessage: String? = "",
    override val userErrorMessage: String = "") : AuthResponse {
    constructor(errorResponse: AuthResponse) : this(errorResponse.errorCode, errorResponse.developerErrorMessage, errorResponse.userErrorMessage)
}
