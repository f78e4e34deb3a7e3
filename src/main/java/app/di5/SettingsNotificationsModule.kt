/*
 * Binds modules.presentation.NotificationsPresenter to its supertype
 * app.presenters.NotificationsPresenter, written fully qualified because the simple names clash.
 */
package app.di5

import dagger.Module
import dagger.Provides
import modules.presentation.NotificationsPresenter

/**
 * Module for providing presenter implementation
 */
@Module
class SettingsNotificationsModule {

    @Provides
    fun provideSettingsNotificationsPresenter(settingsNotificationsViewPresenter: NotificationsPresenter):
            app.presenters.NotificationsPresenter = settingsNotificationsViewPresenter

}
