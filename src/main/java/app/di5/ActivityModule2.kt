/*
 * Adds deep-link, launcher, menu and notification bindings to the shared ones from
 * BaseActivityModule. Most methods return an implementation resolved from the graph under a more
 * general type, while the launcher is built by hand.
 */
package app.di5

import android.app.Activity
import app.bulletins.link.DeepLinkHandler
import app.deeplink.DynamicLinkRouter
import login.UserLoginController
import app.notifications.NotificationCenterPresenter
import app.deviceinfo.SwipeMenuListener
import app.launcher.ScreenLauncher
import dagger.Module
import dagger.Provides
import menu.MenuPresenter
import obremex.ModulesPresenter

/**
 * Module which providing dependencies for the app
 */
@Module
class ActivityModule2(activity: Activity) : BaseActivityModule(activity) {

    /**
     * DeepLinkHandler consumers receive DynamicLinkRouter.
     */
    @Provides
    fun provideDynamicLinksManager(dynamicLinksManager: DynamicLinkRouter): DeepLinkHandler {
        return dynamicLinksManager
    }

    /**
     * The Activity argument is satisfied by the inherited provideActivity, so it is the activity
     * given to this module's constructor. Because the method is unscoped, each request builds a
     * new launcher.
     */
    @Provides
    fun provideUserLoginController(activity: Activity, userLoginController: UserLoginController): ScreenLauncher {
        return ScreenLauncher(activity, userLoginController)
    }

    @Provides
    fun provideMainActivityPresenter(mainActivityPresenterImpl: MenuPresenter): ModulesPresenter {
        return mainActivityPresenterImpl
    }

    /**
     * Anything needing a SwipeMenuListener receives the NotificationCenterPresenter.
     */
    @Provides
    fun provideNotificationsCenterHelper(notificationsCenterHelper: NotificationCenterPresenter): SwipeMenuListener {
        return notificationsCenterHelper
    }
}
