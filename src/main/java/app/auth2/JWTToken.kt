/*
 * Reads a JWT's claims by Base64url-decoding the second dot-separated segment and mapping its JSON
 * onto nullable fields with Gson. parseToken returns null for null or empty input, an empty
 * payload, or malformed JSON.
 */
package app.auth2

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import java.io.UnsupportedEncodingException

/**
 * Every claim is nullable with a default, so keys missing from the payload stay null; exp, iat and
 * auth_time are JWT NumericDate seconds.
 */
data class JWTToken(
	@SerializedName("sub") val sub: String? = null,
	@SerializedName("aud") val aud: String? = null,
	@SerializedName("auth_time") val authTime: Long? = null,
	@SerializedName("iss") val iss: String? = null,
	@SerializedName("exp") val exp: Long? = null,
	@SerializedName("iat") val iat: Long? = null
) {

	companion object {
		private fun decodeBase64(strEncoded: String): String {
			// URL_SAFE uses the '-' and '_' alphabet of JWT segments; input that is not valid
			// Base64 throws IllegalArgumentException, which is not caught here.
			val decodedBytes: ByteArray? = Base64.decode(strEncoded, Base64.URL_SAFE)
			var result = ""
			if (decodedBytes != null) {
				try {
					// The bytes are decoded with the platform default charset.
					result = String(decodedBytes)
				} catch (e: UnsupportedEncodingException) {
				}
			}
			return result
		}

		fun extractPayload(base64EncodedToken: String?): String {
			if (base64EncodedToken.isNullOrEmpty()) {
				return ""
			}
			// For "a.b.c" the payload is "b"; a string with no dot has no index 1 and throws.
			val strParts = base64EncodedToken.split('.').toTypedArray()
			return decodeBase64(strParts[1])
		}

		fun parseToken(base64EncodedToken: String?): JWTToken? {
			val payload: String = extractPayload(base64EncodedToken)
			if (payload.isNotEmpty()) {
				try {
					return Gson().fromJson(
						payload, JWTToken::class.java
					)
				} catch (e: JsonSyntaxException) {
				}
			}
			return null
		}
	}
}
