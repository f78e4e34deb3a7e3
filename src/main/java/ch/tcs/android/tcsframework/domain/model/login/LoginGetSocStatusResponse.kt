/*
 * Gson reads the "socStatus" JSON object into a nullable UserSocStatus.
 */
package ch.tcs.android.tcsframework.domain.model.login

import com.google.gson.annotations.SerializedName

data class LoginGetSocStatusResponse(
    @SerializedName("socStatus")
    val userSocStatus: UserSocStatus?
)
