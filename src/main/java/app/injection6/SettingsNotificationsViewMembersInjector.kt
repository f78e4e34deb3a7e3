/*
 * Declares the contract for handing a SettingsNotificationsViewImpl its dependencies through one
 * inject call.
 */
package app.injection6

import ch.tcs.android.presentation.settings.views.impl.SettingsNotificationsViewImpl

interface SettingsNotificationsViewMembersInjector {
    fun inject(settingsNotificationsViewImpl: SettingsNotificationsViewImpl)
}
