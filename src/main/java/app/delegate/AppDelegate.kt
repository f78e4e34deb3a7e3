/*
 * Declares what an implementer must provide: the current activity, a member card screen, two
 * Boolean flags, logging, forced logout handling and listener registration.
 */
package app.delegate

import android.app.Activity
import ch.tcs.android.tcsframework.domain.appdelegate.listeners.TCSApplicationDelegateListener

interface AppDelegate {
    fun getActivity(): Activity?
    fun showMemberCardScreen(callback: () -> Unit)
    fun isTCSDevelopmentTarget(): Boolean
    fun isUseProductionAPIEndpoints(): Boolean
    fun log(message: String)
    fun userLogoutForced()
    fun registerListener(listener: TCSApplicationDelegateListener?)
}
