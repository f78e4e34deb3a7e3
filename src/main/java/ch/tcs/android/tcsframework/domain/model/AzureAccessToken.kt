/*
 * Holds a nullable access token; equality is by identity, not value.
 */
package ch.tcs.android.tcsframework.domain.model

class AzureAccessToken(
    val accessToken: String?,
    expiresIn: Long?
)
