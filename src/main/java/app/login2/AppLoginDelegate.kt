/*
 * Connects the TCS framework's application delegate to the app. Building the object registers a
 * listener that the framework calls to get the current activity, send logs, report login state
 * changes and forced logouts, and ask for the member card screen. Activities are tracked only
 * after registerActivityCallbacks is called, so the listener reports the newest created activity
 * that is not yet destroyed. For the member card, stored card info goes to memberCardCallback, and
 * the framework's close callback is held until runScreenClosedCallback fires it once.
 */
package app.login2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.deviceinfo.ServerNamesProvider
import login.LoginLogManager
import login.UserLoginController
import ch.tcs.android.domain.model.membercard.MemberCardInfo
import ch.tcs.android.tcsframework.domain.appdelegate.listeners.TCSApplicationDelegateListener
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import app.contracts.CommonPreferenceManager
import logging.Logger
import java.lang.ref.WeakReference

class AppLoginDelegate(
    private val componentsProvider: TCSComponentsProvider,
    private val loginLogManager: LoginLogManager,
    private val userLoginController: UserLoginController,
    private val commonPreferenceManager: CommonPreferenceManager,
    private val envUtils: ServerNamesProvider
) {
    /**
     * Held through a weak reference, so if the lambda has been collected, runScreenClosedCallback
     * invokes nothing.
     */
    private var screenClosedCallback: WeakReference<(() -> Unit)>? = null

    var memberCardCallback: MemberCardCallback? = null

    val hasLegacyLogin: Boolean
        get() = componentsProvider.provideApplicationDelegateComponent()
            .checkHadLegacyLogin()

    private val activities: MutableList<Activity> = mutableListOf()

    private val delegateListener = object : TCSApplicationDelegateListener {
        override val activity: Activity?
            get() = activities.lastOrNull()

        override val isTCSDevelopmentTarget: Boolean
            get() = false

        override val isUseProductionAPIEndpoints: Boolean
            get() = envUtils.isCustomServerSet()

        override fun log(message: String) {
            Logger.log(message)
        }

        override fun loginStateChanged(loggedIn: Boolean) {
            userLoginController.setLoggedIn(loggedIn)
        }

        override fun userLogoutForced() {
            loginLogManager.userLogoutForced()
        }

        override fun showMemberCardScreen(screenClosedCallback: () -> Unit) {
            val memberCardInfo = commonPreferenceManager.getMemberCardInfo()
            // With no stored card info, nothing is shown and the close callback is neither stored
            // nor invoked.
            if (memberCardInfo != null) {
                // Stored before the card callback is notified, so a receiver that closes the
                // screen synchronously can still run it.
                setScreenClosedCallback(screenClosedCallback)
                memberCardCallback?.onMemberCardReady(memberCardInfo)
            }
        }
    }

    init {
        // Registered at construction, so the framework can query the listener as soon as the
        // delegate exists.
        componentsProvider
            .provideApplicationDelegateComponent()
            .addApplicationDelegateListener(delegateListener)
    }

    fun registerActivityCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }
        })
    }

    fun resetLegacyLogin() {
        componentsProvider.provideApplicationDelegateComponent()
            .resetHadLegacyLogin()
    }

    fun runScreenClosedCallback() {
        screenClosedCallback?.get()?.invoke()
        // Cleared after invoking, so repeated calls do nothing until another card screen is
        // requested.
        screenClosedCallback = null
    }

    private fun setScreenClosedCallback(callback: () -> Unit) {
        screenClosedCallback = WeakReference(callback)
    }

    fun interface MemberCardCallback {
        fun onMemberCardReady(info: MemberCardInfo)
    }
}
