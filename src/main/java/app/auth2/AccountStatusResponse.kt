/*
 * Account status result carrying the AuthResponse error fields.
 */
package app.auth2

class AccountStatusResponse(
        override val errorCode: Int = 0,
        override val developerErrorMessage: String? = "",
        override val userErrorMessage: String = "",
        val accountStatus: AccountStatus? = null
) : AuthResponse {
    /**
     * Copies only the error fields, so accountStatus stays null.
     */
    constructor(response: AuthResponse): this(
            errorCode = response.errorCode,
            developerErrorMessage = response.developerErrorMessage,
            userErrorMessage = response.userErrorMessage,
    )

    /**
     * Success result with error code 0, the given status and empty messages.
     */
    constructor(accountStatus: AccountStatus): this(
            errorCode = 0,
            accountStatus = accountStatus
    )
}
