/*
 * Holds an OAuth token response as Gson maps it from JSON, binding the snake_case wire names to
 * the properties.
 */
package ch.sbb.spc

import com.google.gson.annotations.SerializedName

/**
 * When constructed in code, timestampMillis defaults to the creation time.
 */
data class Token(
        @SerializedName("access_token")
		val accessToken: String? = "",

        @SerializedName("token_type")
		val tokenType: String? = "",

        @SerializedName("expires_in")
		val expiresInSeconds: Long? = 0,

        @SerializedName("refresh_token")
		val refreshToken: String? = "",

        @SerializedName("scope")
		val scope: String? = "",

        @SerializedName("timestamp")
		val timestampMillis: Long? = System.currentTimeMillis(),

        @SerializedName("id_token")
		val idToken: String? = ""
)
