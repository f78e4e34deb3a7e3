package app.di5

import app.presenters.BaseNotificationsPresenter
import app.views.NotificationsView
import dagger.Module
import dagger.Provides
import modules.presentation.NotificationsPresenter

/**
 * Module for providing presenter implementation
 */
@Module
class SettingsNotificationsModule {

    /**
     * The modules.presentation NotificationsPresenter is bound to its base, which the settings
     * notifications view asks for.
     */
    @Provides
    fun provideSettingsNotificationsPresenter(settingsNotificationsViewPresenter: NotificationsPresenter):
            BaseNotificationsPresenter<NotificationsView> = settingsNotificationsViewPresenter

}
