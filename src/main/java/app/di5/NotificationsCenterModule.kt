package app.di5

import dagger.Module
import dagger.Provides
import menu.NotificationCenterViewPresenter
import obremex.NotificationItemPresenter

@Module
class NotificationsCenterModule {
    /**
     * Consumers asking for NotificationItemPresenter get the NotificationCenterViewPresenter
     * instance.
     */
    @Provides
    fun provideNotificationsCenterPresenter(notificationsCenterViewPresenter: NotificationCenterViewPresenter): NotificationItemPresenter =
        notificationsCenterViewPresenter
}
