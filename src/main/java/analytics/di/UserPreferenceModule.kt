/*
 * Exposes a given AppSettingsImpl as the AppSettings interface, returning it unchanged.
 */
package analytics.di

import app.events2.AppSettings
import app.events2.AppSettingsImpl

class UserPreferenceModule() {

    fun provideUserPreferenceManager(userPreferenceManagerImpl: AppSettingsImpl): AppSettings =
        userPreferenceManagerImpl
}
