/*
 * Pairs an auth request with the optional listener awaiting its response.
 */
package app.auth2

data class PendingRequest(
    val request: AuthRequest,
    val listener: ResponseListener<AuthResponse>?
)
