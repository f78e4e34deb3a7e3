/*
 * Only requestType and settings are required, and every other property has a default. Because this
 * is a data class, equality includes requestId, so two requests built separately with the same
 * arguments are not equal. copy() keeps the existing requestId unless it is given a new one, since
 * its defaults are the current values.
 */
package app.auth2

import ch.sbb.spc.Settings
import java.util.UUID

/**
 * Describes one auth action; each instance gets a fresh random requestId unless one is supplied.
 */
data class AuthRequest(
    val requestType: RequestType,
    val settings: Settings,
    val scope: Scope? = null,
    val forceRefresh: Boolean = false,
    val requestId: String = UUID.randomUUID().toString(),
    val reauthenticationMethod: ReauthenticationMethod = ReauthenticationMethod.DEVICE_SCREENLOCK,
    val screenLockInfoText: String? = null,
    val page: SwissPassPage? = null,
    val code: String? = null,
) {
    /**
     * The kind of auth action the request stands for.
     */
    enum class RequestType {
        LOGIN,
        LOGOUT,
        TOKEN,
        USERINFO,
        SWISSPASS_PAGE,
        REAUTHENTICATE,
        REGISTER,
        FILL_USERINFO
    }
}
