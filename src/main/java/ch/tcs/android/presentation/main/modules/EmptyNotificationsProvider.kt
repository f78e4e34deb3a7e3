/*
 * Implements the module notifications contract with no behaviour. Every callback and setter
 * ignores its input, and both capability checks return false. Only the settings title yields a
 * value.
 */
package ch.tcs.android.presentation.main.modules

import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.domain.notifications.TCSNotificationUpdatesListener
import com.valneZa.tcs.R
import app.strings2.StringHelper

class EmptyNotificationsProvider : TCSModuleNotificationsProvider {
    override fun getPushSubscriptionStatus(callback: (status: String) -> Unit) {
    }

    override fun handleSystemNotification(notification: InAppNotificationsCenterMessage) {
    }

    override fun isPushNotificationsCanBeReceived(): Boolean {
        return false
    }

    override fun notificationClicked(notification: InAppNotificationsCenterMessage) {
    }

    override fun notificationRemoved(notification: InAppNotificationsCenterMessage) {
    }

    override fun setNotificationUpdatesListener(notificationsListener: TCSNotificationUpdatesListener) {
    }

    override fun settingsDisplayTitle(): String {
        // Reuses the module's title resource, so the settings entry and GasModule.name show the
        // same text.
        return StringHelper.getString(R.string.GasPriceModuleTitle)
    }

    override fun shouldAutomaticallyAddInAppNotification(): Boolean {
        return false
    }

    override fun updateReceivePushNotificationsStatus(isReceivePushEnabled: Boolean) {
    }
}
