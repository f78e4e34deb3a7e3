/*
 * Declares what an implementer supplies: logging, member-card display, login-state and
 * forced-logout notices, endpoint flags and an optional Activity.
 */
package ch.tcs.android.tcsframework.domain.appdelegate.listeners

import android.app.Activity

interface TCSApplicationDelegateListener {
    fun log(message: String)
    fun showMemberCardScreen (callback : () -> Unit)
    fun loginStateChanged(loggedIn: Boolean)
    fun userLogoutForced()

    val isTCSDevelopmentTarget : Boolean
    val isUseProductionAPIEndpoints : Boolean
    val activity: Activity?

}
