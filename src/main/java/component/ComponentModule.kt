/*
 * Injection interface for SettingsActivity; plus() returns a members injector built from a
 * SettingsNotificationsModule.
 */
package component

import app.di5.SettingsNotificationsModule
import app.injection6.SettingsNotificationsViewMembersInjector
import ch.tcs.android.presentation.settings.activities.SettingsActivity

/** Graph of the settings screen, and of the notifications list it shows. */
interface ComponentModule {
    fun inject(activity: SettingsActivity)

    fun plus(module: SettingsNotificationsModule): SettingsNotificationsViewMembersInjector
}
