/*
 * Stateless singleton LoginState that LoginUseCase returns when the login call ends as Idle.
 */
package app.login

object LoggedOut : LoginState()
