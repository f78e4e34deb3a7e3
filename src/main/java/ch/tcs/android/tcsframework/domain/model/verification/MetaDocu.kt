/*
 * Holds an OpenID Connect discovery document: the issuer, the endpoint URLs, and the lists of
 * supported modes, types, scopes, algorithms and claims. Gson's SerializedName maps the snake_case
 * keys to camelCase properties, and issuer needs no annotation because its key already matches.
 */
package ch.tcs.android.tcsframework.domain.model.verification

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must check for a missing value, such as jwksUri, before
 * using it.
 */
class MetaDocu(val issuer: String?,
                    @SerializedName("authorization_endpoint") val authorizationEndpoint: String?,
                    @SerializedName("token_endpoint") val tokenEndpoint: String?,
                    @SerializedName("end_session_endpoint") val endSessionEndpoint: String?,
                    @SerializedName("jwks_uri") val jwksUri: String?,
                    @SerializedName("response_modes_supported") val responseModesSupported: List<String>?,
                    @SerializedName("response_types_supported") val responseTypesSupported: List<String>?,
                    @SerializedName("scopes_supported") val scopesSupported: List<String>?,
                    @SerializedName("subject_types_supported") val subjectTypesSupported: List<String>?,
                    @SerializedName("id_token_signing_alg_values_supported") val idTokenSigningAlgValuesSupported: List<String>?,
                    @SerializedName("token_endpoint_auth_methods_supported") val tokenEndpointAuthMethodsSupported: List<String>?,
                    @SerializedName("claims_supported") val claimsSupported: List<String>?)
