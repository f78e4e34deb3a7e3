/*
 * Gson fills this token record from JSON, taking each annotated field from the key named in its
 * annotation.
 */
package ch.tcs.android.modulebase.data.model

import com.google.gson.annotations.SerializedName

/**
 * userName has no annotation, so Gson reads the key userName unless a naming policy is set.
 */
data class TrafficTokenModel(
        @SerializedName("access_token")
        var accessToken: String,
        @SerializedName("token_type")
        var tokenType: String,
        @SerializedName("expires_in")
        var expiresIn: Long,
        @SerializedName("refresh_token")
        var refreshToken: String,
        @SerializedName(".issued")
        var issued: String,
        @SerializedName(".expires")
        var expires: String,
        var userName: String
)
