/*
 * Maps NotificationItemPresenter requests onto the graph's NotificationCenterPresenter; the module
 * takes no constructor arguments and holds no state.
 */
package app.di5

import dagger.Module
import dagger.Provides
import menu.NotificationCenterPresenter
import obremex.NotificationItemPresenter

@Module
class NotificationsCenterModule {
    @Provides
    fun provideNotificationsCenterPresenter(notificationsCenterViewPresenter: NotificationCenterPresenter): NotificationItemPresenter =
        notificationsCenterViewPresenter
}
