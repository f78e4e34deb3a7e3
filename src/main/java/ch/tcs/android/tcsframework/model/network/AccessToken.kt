/*
 * Gson model whose property names match standard JWT claims; each SerializedName maps a claim key
 * such as given_name onto a camelCase Kotlin property.
 */
package ch.tcs.android.tcsframework.model.network

import com.google.gson.annotations.SerializedName

/**
 * Only iss, exp, nbf and aud are declared non-null; exp and nbf parse as Int, while iat stays a
 * String.
 */
data class AccessToken(
    @SerializedName("iss") val iss: String,
    @SerializedName("exp") val exp: Int,
    @SerializedName("nbf") val nbf: Int,
    @SerializedName("aud") val aud: String,
    @SerializedName("sub") val sub: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("given_name") val givenName: String?,
    @SerializedName("family_name") val familyName: String?,
    @SerializedName("accountNumber") val accountNumber: String?,
    @SerializedName("tid") val tid: String?,
    @SerializedName("scp") val scp: String?,
    @SerializedName("azp") val azp: String?,
    @SerializedName("ver") val ver: String?,
    @SerializedName("iat") val iat: String?,
    @SerializedName("tfp") val tfp: String?
)
