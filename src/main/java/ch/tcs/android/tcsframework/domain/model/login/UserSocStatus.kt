/*
 * Status record filled from "socStatus", with code, status and role strings and a validity flag.
 */
package ch.tcs.android.tcsframework.domain.model.login

data class UserSocStatus(
    val code: String,
    val status: String,
    val validity: Boolean,
    val role: String
)
