/*
 * Holds the token request fields; getRequestModel always returns fixed credentials with grant_type
 * "password".
 */
package ch.tcs.android.traffic2020.model.api.request

class TrafficTokenRequest(
    val username: String,
    val password: String,
    val grant_type: String,
) {
    companion object {
        fun getRequestModel(): TrafficTokenRequest =
            TrafficTokenRequest("MobileApps", "PASSWORD_PLACEHOLDER", "password")
    }
}
