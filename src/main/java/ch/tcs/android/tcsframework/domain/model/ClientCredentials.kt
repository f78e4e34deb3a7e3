/*
 * Gson maps the client_id and client_secret keys; userName and userPassword are mutable and null
 * until set.
 */
package ch.tcs.android.tcsframework.domain.model

import com.google.gson.annotations.SerializedName

data class ClientCredentials(
    val status: String,
    @SerializedName("client_id")val clientId: String,
    @SerializedName("client_secret")val clientSecret: String,
    var userName: String? = null,
    var userPassword: String? = null)
