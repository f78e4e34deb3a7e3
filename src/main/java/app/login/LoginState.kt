/*
 * Sealed root of every login outcome LoginUseCase returns, so a when over it can be exhaustive.
 */
package app.login

sealed class LoginState
