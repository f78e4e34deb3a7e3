/*
 * Holds error fields read by Gson, which maps the hyphenated and underscored JSON keys onto
 * camelCase properties.
 */
package ch.tcs.android.tcsframework.domain.model

import com.google.gson.annotations.SerializedName

data class UserDataError(
    val error: String?,
    @SerializedName("error-message")
    val errorMessage: String?,
    @SerializedName("error_description")
    val errorDescription: String?
)
