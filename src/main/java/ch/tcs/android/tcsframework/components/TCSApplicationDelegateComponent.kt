/*
 * Contract for app-level state: a development-target flag, the current Activity if there is one,
 * emergency phone and push token updates, the choice of server environment, a delegate listener,
 * and a check and reset for the legacy-login flag.
 */
package ch.tcs.android.tcsframework.components

import android.app.Activity
import ch.tcs.android.tcsframework.domain.appdelegate.listeners.TCSApplicationDelegateListener

interface TCSApplicationDelegateComponent {
  val isTCSDevelopmentTarget: Boolean

  val activity: Activity?


  fun updateUserEmergencyPhone(phoneNumber: String?)

  fun addApplicationDelegateListener(applicationDelegateListener: TCSApplicationDelegateListener)

  fun removeApplicationDelegateListener()

  fun pushTokenRefreshed(token: String?)


  fun updateUsedServer(isProductionEnvironment: Boolean)

  fun checkHadLegacyLogin(): Boolean
  fun resetHadLegacyLogin()
}
