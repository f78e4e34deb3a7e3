/*
 * Gson maps the JSON key "wss:AccountResponseList" onto this nullable account list wrapper.
 */
package ch.tcs.android.tcsframework.domain.model.login

import com.google.gson.annotations.SerializedName

data class LoginGetAccountResponse(
    @SerializedName("wss:AccountResponseList")
    val accountResponseList: LoginAccountResponseList?
)
