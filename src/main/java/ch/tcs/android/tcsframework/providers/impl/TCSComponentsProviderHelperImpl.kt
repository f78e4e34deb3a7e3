/*
 * Implements the component helper mostly by returning instances injected through the constructor,
 * so every module receives the same push, location, user, state, analytics, notifications and
 * delegate objects. Only the cache and key-value storage are built here, from the Context.
 * Key-value storage is created once per module id and remembered, while a new cache component is
 * created on every request. Both are tagged with their module id through setModuleId after
 * construction.
 */
package ch.tcs.android.tcsframework.providers.impl

import android.content.Context
import app.components2.CacheComponent
import app.components2.KeyValueStorage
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
import ch.tcs.android.tcsframework.providers.TCSComponentsProviderHelper
import serialization.ObjectMapper

class TCSComponentsProviderHelperImpl internal constructor(private val pushComponent: TCSPushComponent,
                                                           private val locationComponent: TCSGPSComponent,
                                                           private val userComponent: TCSUserComponent,
                                                           private val applicationStateComponent: TCSApplicationStateComponent,
                                                           private val dashboardStateComponent: TCSDashboardStateComponent,
                                                           private val analyticsComponent: TCSAnalyticsComponent,
                                                           private val notificationsComponent: TCSNotificationsComponent,
                                                           private val applicationDelegateComponent: TCSApplicationDelegateComponent,
                                                           private val context: Context,
                                                           private val converter: ObjectMapper) : TCSComponentsProviderHelper {

    /**
     * Maps each module id to its KeyValueStorage, so repeated requests for one module return the
     * same instance.
     */
    private var tcsKVStorageMap: HashMap<String, TCSKVStorage> = HashMap()

    /**
     * On a miss, apply stores the new KeyValueStorage under the id and then sets its module id; a
     * second call with the same id finds it in the map and skips construction.
     */
    private fun getKVStorage(moduleId: String): TCSKVStorage = tcsKVStorageMap[moduleId] ?: KeyValueStorage(context).apply {
        tcsKVStorageMap[moduleId] = this
        setModuleId(moduleId)
    }

    /**
     * Not cached: each call returns a new CacheComponent that uses the shared ObjectMapper and is
     * scoped to the given module id.
     */
    override fun <T> provideCacheComponent(moduleId: String): TCSCacheComponent<T> = CacheComponent<T>(context, converter).apply {
        setModuleId(moduleId)
    }

    override fun provideApplicationDelegateComponent() = applicationDelegateComponent

    override fun provideApplicationStateChangesComponent() = applicationStateComponent

    override fun provideKVStorage(moduleId: String) = getKVStorage(moduleId)

    override fun provideLocationComponent() = locationComponent

    override fun providePushComponent() = pushComponent

    override fun provideTCSAnalyticsComponent() = analyticsComponent

    override fun provideTCSDashboardStateComponent() = dashboardStateComponent

    override fun provideTCSNotificationsComponent() = notificationsComponent

    override fun provideUserComponent() = userComponent
}
