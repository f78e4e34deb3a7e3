/*
 * Carries an error code with developer and user messages as an AuthResponse; the secondary
 * constructor copies those three values from another AuthResponse.
 */
package app.auth2

import ch.sbb.spc.UserInfo

class ErrorDetails(
    override val errorCode: Int = 0,
    override val developerErrorMessage: String? = "",
    override val userErrorMessage: String = "",
    private var userInfo: UserInfo? = null,
    private var json: String? = null) : AuthResponse {
    constructor(errorResponse: AuthResponse) : this(errorResponse.errorCode, errorResponse.developerErrorMessage, errorResponse.userErrorMessage)
}
