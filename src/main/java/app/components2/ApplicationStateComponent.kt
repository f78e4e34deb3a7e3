/*
 * Exposes the framework's application-state listener registration by passing each add and remove
 * call straight to the injected TCSApplicationStateManager. Listeners added here receive whatever
 * pause and resume notifications that manager emits, and this class keeps no state of its own.
 */
package app.components2

import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent
import ch.tcs.android.tcsframework.managers.applicationstate.ApplicationStateListener
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager

class ApplicationStateComponent(
    private val appStateManager: TCSApplicationStateManager,
) : TCSApplicationStateComponent {

    override fun removeApplicationStateListener(applicationStateListener: ApplicationStateListener) {
        appStateManager.removeApplicationStateListener(applicationStateListener)
    }

    override fun addApplicationStateListener(applicationStateListener: ApplicationStateListener) {
        appStateManager.addApplicationStateListener(applicationStateListener)
    }
}
