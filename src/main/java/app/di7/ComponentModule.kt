/*
 * Exposes the app's concrete components under the framework interfaces they implement. Each
 * provide method takes one app class and returns that same instance, typed as the interface. Code
 * that asks for the interface therefore receives the app's implementation. No method creates
 * objects or holds state, and the methods need no particular call order.
 */
package app.di7

import app.components2.AnalyticsComponent
import app.components2.ApplicationDelegateComponent
import app.components2.ApplicationStateComponent
import app.components2.DashboardStateComponent
import app.components2.GpsComponent
import app.components2.NotificationsCenterComponent
import app.components2.PushTokenComponent
import app.components2.TCSUserComponentImpl
import ch.tcs.android.tcsframework.components.TCSAnalyticsComponent
import ch.tcs.android.tcsframework.components.TCSApplicationDelegateComponent
import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent
import ch.tcs.android.tcsframework.components.TCSDashboardStateComponent
import ch.tcs.android.tcsframework.components.TCSGPSComponent
import ch.tcs.android.tcsframework.components.TCSNotificationsComponent
import ch.tcs.android.tcsframework.components.TCSPushComponent
import ch.tcs.android.tcsframework.components.TCSUserComponent
import ch.tcs.android.tcsframework.providers.TCSComponentsProviderHelper
import ch.tcs.android.tcsframework.providers.impl.TCSComponentsProviderHelperImpl

class ComponentModule {

    fun provideApplicationStateComponent(
        tcsApplicationStateComponent: ApplicationStateComponent
    ): TCSApplicationStateComponent = tcsApplicationStateComponent

    /**
     * Despite the login-state naming, this binds the application-delegate component to the
     * framework's application delegate interface.
     */
    fun provideLoginStateComponent(
        tcsLoginStateComponent: ApplicationDelegateComponent
    ): TCSApplicationDelegateComponent = tcsLoginStateComponent

    fun providePushComponent(tcsPushComponent: PushTokenComponent): TCSPushComponent =
        tcsPushComponent

    fun provideGPSComponent(locationComponent: GpsComponent): TCSGPSComponent = locationComponent

    fun provideUserComponent(userComponent: TCSUserComponentImpl): TCSUserComponent = userComponent

    fun provideAnalyticsComponent(
        tcsAnalyticsComponent: AnalyticsComponent
    ): TCSAnalyticsComponent = tcsAnalyticsComponent

    fun provideNotificationsComponent(
        notificationsComponent: NotificationsCenterComponent
    ): TCSNotificationsComponent = notificationsComponent

    fun provideDashboardStateComponent(
        tcsDashboardStateComponent: DashboardStateComponent
    ): TCSDashboardStateComponent = tcsDashboardStateComponent

    /**
     * The provider helper follows the same pattern: the concrete implementation is handed back
     * unchanged rather than wrapped or copied.
     */
    fun provideComponentsProviderHelper(
        tcsComponentsProviderHelper: TCSComponentsProviderHelperImpl
    ): TCSComponentsProviderHelper = tcsComponentsProviderHelper
}
