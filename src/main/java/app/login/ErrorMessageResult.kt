/*
 * Login state carrying an optional error message, null by default.
 */
package app.login

class ErrorMessageResult(
    val message: String? = null
) : LoginState()
