/*
 * Supplies the concrete components that TCSComponentsProvider hands to modules once its permission
 * checks pass. The cache and key-value storage methods take a module id, so an implementation can
 * scope them per module. The other methods take no arguments, and the provider forwards them
 * unchanged.
 */
package ch.tcs.android.tcsframework.providers

import ch.tcs.android.tcsframework.components.TCSAnalyticsComponent
import ch.tcs.android.tcsframework.components.TCSApplicationDelegateComponent
import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent
import ch.tcs.android.tcsframework.components.TCSCacheComponent
import ch.tcs.android.tcsframework.components.TCSDashboardStateComponent
import ch.tcs.android.tcsframework.components.TCSGPSComponent
import ch.tcs.android.tcsframework.components.TCSKVStorage
import ch.tcs.android.tcsframework.components.TCSNotificationsComponent
import ch.tcs.android.tcsframework.components.TCSPushComponent
import ch.tcs.android.tcsframework.components.TCSUserComponent

interface TCSComponentsProviderHelper {

    /**
     * The caller chooses T, the type of the cached values, at each call.
     */
    fun <T> provideCacheComponent(moduleId: String): TCSCacheComponent<T>
    fun provideKVStorage(moduleId: String): TCSKVStorage
    fun providePushComponent(): TCSPushComponent
    fun provideLocationComponent(): TCSGPSComponent
    fun provideUserComponent(): TCSUserComponent

    fun provideApplicationStateChangesComponent(): TCSApplicationStateComponent
    fun provideTCSAnalyticsComponent(): TCSAnalyticsComponent
    fun provideTCSDashboardStateComponent(): TCSDashboardStateComponent
    fun provideTCSNotificationsComponent(): TCSNotificationsComponent
    fun provideApplicationDelegateComponent(): TCSApplicationDelegateComponent
}
