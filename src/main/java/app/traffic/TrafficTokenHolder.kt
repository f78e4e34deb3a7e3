/*
 * Keeps the last token passed to setToken and formats it as an Authorization header value.
 */
package app.traffic

import ch.tcs.android.modulebase.data.model.TrafficTokenModel

/**
 * The [TrafficTokenHolder] holds the current traffic token and provides the matching
 * Authorization header value.
 */
class TrafficTokenHolder {

    private var token: TrafficTokenModel? = null

    /**
     * get the Authorization Header
     *
     * @return the "Authorization" header, or an empty string if no token is set
     */
    fun getAuthorizationHeader(): String {
        // A token with accessToken abc gives "bearer abc"; an unset token or a null accessToken
        // gives "".
        return token?.accessToken?.let {
            "bearer $it"
        } ?: ""
    }

    /**
     * set the current traffic token
     *
     * @param token the traffic token
     */
    fun setToken(token: TrafficTokenModel) {
        this.token = token
    }
}
