/*
 * Gson maps the snake_case JSON keys onto these nullable fields; expiresIn is kept as a String,
 * not a number.
 */
package ch.tcs.android.tcsframework.domain.model

import com.google.gson.annotations.SerializedName

data class LegacyUserDataAccessToken(
    @SerializedName("access_token")
    val accessToken: String?,
    @SerializedName("expires_in")
    val expiresIn: String?,
    @SerializedName("token_type")
    val tokenType: String?,
    val scope: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?
)
