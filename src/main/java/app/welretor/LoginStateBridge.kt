/*
 * Forwards AppDelegate calls to one registered TCSApplicationDelegateListener and relays login
 * state changes from the dispatcher to it. With no listener set, getActivity gives null, the
 * development-target check gives false and the production-endpoint check gives true. All other
 * calls are dropped.
 */
package app.welretor

import android.app.Activity
import app.delegate.AppDelegate
import ch.tcs.android.tcsframework.domain.appdelegate.listeners.TCSApplicationDelegateListener
import app.observers.BooleanEventDispatcher

class LoginStateBridge(loginStateController: BooleanEventDispatcher) : AppDelegate {
    private var listener: TCSApplicationDelegateListener? = null

    override fun getActivity(): Activity? = listener?.activity

    override fun isTCSDevelopmentTarget(): Boolean = listener?.isTCSDevelopmentTarget ?: false

    override fun isUseProductionAPIEndpoints(): Boolean = listener?.isUseProductionAPIEndpoints ?: true

    init {
        // Subscribed once, at construction. Changes dispatched while no listener is registered
        // reach no one.
        loginStateController.addListener {
            listener?.loginStateChanged(it)
        }
    }

    override fun registerListener(listener: TCSApplicationDelegateListener?) {
        // Replaces any earlier listener. Passing null puts the bridge back on its defaults.
        this.listener = listener
    }

    override fun log(message: String) {
        listener?.log(message)
    }

    override fun showMemberCardScreen(screenClosedCallback: () -> Unit) {
        listener?.showMemberCardScreen(screenClosedCallback)
    }

    override fun userLogoutForced() {
        listener?.userLogoutForced()
    }
}
