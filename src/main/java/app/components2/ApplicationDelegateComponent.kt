/*
 * Implements the framework's application-delegate contract by forwarding each call to app-side
 * collaborators. The activity, the development-target flag and listener registration go to
 * AppDelegate, and legacy-login flags go to PreferenceManager. Push tokens go to PushEventListener
 * and emergency phone numbers to TextHolder. A server change is handled as a logout through
 * AzureFlowManager.
 */
package app.components2

import android.app.Activity
import app.delegate.AppDelegate
import app.observers.AzureFlowManager
import preferences.PreferenceManager
import app.push2.PushEventListener
import app.text.TextHolder
import ch.tcs.android.tcsframework.components.TCSApplicationDelegateComponent
import ch.tcs.android.tcsframework.domain.appdelegate.listeners.TCSApplicationDelegateListener

class ApplicationDelegateComponent(
    private val applicationDelegate: AppDelegate,
    private val emergencyUserPhoneManager: TextHolder,
    private val preferenceManager: PreferenceManager,
    private val pushTokenUpdatesHelper: PushEventListener,
    private val tcsAzureFlowManager: AzureFlowManager,
) : TCSApplicationDelegateComponent {

    override val activity: Activity? get() = applicationDelegate.getActivity()

    override fun updateUsedServer(usedNewServer: Boolean) {
        applicationDelegate.log("Logout after server update")
        // The usedNewServer flag is ignored; if no logout callback is set on the flow manager,
        // only the log line results.
        tcsAzureFlowManager.logoutCallback?.invoke()
    }

    override fun addApplicationDelegateListener(applicationDelegateListener: TCSApplicationDelegateListener) {
        applicationDelegate.registerListener(applicationDelegateListener)
    }

    override fun removeApplicationDelegateListener() {
        // Removal is expressed as registering null, so it needs no listener argument.
        applicationDelegate.registerListener(null)
    }

    override val isTCSDevelopmentTarget: Boolean get() = applicationDelegate.isTCSDevelopmentTarget()

    override fun checkHadLegacyLogin() = preferenceManager.hadLegacyLogin()

    override fun resetHadLegacyLogin() {
        preferenceManager.setHadLegacyLogin(false)
    }

    override fun pushTokenRefreshed(pushToken: String?) {
        pushTokenUpdatesHelper.pushTokenRefreshed(pushToken)
    }

    override fun updateUserEmergencyPhone(userPhone: String?) {
        // A null phone is stored as an empty string.
        emergencyUserPhoneManager.setText(userPhone.orEmpty())
    }
}
