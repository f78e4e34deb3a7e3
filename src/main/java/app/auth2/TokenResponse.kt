/*
 * Token request result: the AuthResponse error fields plus access token, scopes and id token, from
 * which tokenType and subject are derived.
 */
package app.auth2

class TokenResponse(
        override val errorCode: Int = 0,
        override val developerErrorMessage: String? = "",
        override val userErrorMessage: String = "",
        val accessToken: String? = null,
        val scopes: Scope? = null,
        val idToken: String? = null
) : AuthResponse {
    /**
     * Copies only the error fields, so the token fields stay null.
     */
    constructor(response: AuthResponse): this(
            errorCode = response.errorCode,
            developerErrorMessage = response.developerErrorMessage,
            userErrorMessage = response.userErrorMessage,
    )

    val tokenType: TokenType
        get() {
            accessToken?.takeIf { it.isNotEmpty() }?.run {
                when (this.count { it == '.' }) {
                    0 -> return TokenType.RANDOM_TOKEN
                    1 -> return TokenType.UID_TOKEN
                    2 -> return TokenType.JWT
                }
            }
            return TokenType.NONE
        }

    val subject: String?
        get() = when (tokenType) {
            TokenType.UID_TOKEN -> accessToken?.split("\\.".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()?.get(0)
            TokenType.JWT -> JWTToken.parseToken(accessToken)?.sub
            else -> null
        }

    enum class TokenType {
        UID_TOKEN, RANDOM_TOKEN, JWT, NONE
    }
}
