/*
 * Error fields that the auth response classes implement.
 */
package app.auth2

interface AuthResponse {
    val errorCode: Int
    val developerErrorMessage: String?
    val userErrorMessage: String
}
