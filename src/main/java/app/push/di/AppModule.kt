/*
 * Supplies the push feature's dependencies: the context, private SharedPreferences named by
 * PushConfig, objects taken from the TCSSDK singleton, and interface bindings that return the
 * given implementation as the interface type.
 */
package app.push.di

import android.content.Context
import android.content.SharedPreferences
import ch.tcs.android.tcsframework.base.TCSSDK
import ch.tcs.android.tcsframework.components.TCSPushComponent
import ch.tcs.android.tcsframework.managers.applicationstate.TCSApplicationStateManager
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import app.model.DataStore
import app.prefs2.PreferencesStorage
import push.config.PushConfig
import app.push3.PushGroupManager
import app.push3.PushSubscriptions

class AppModule(private val context: Context) {

    fun bindPushManager(manager: PreferencesStorage): DataStore = manager

    fun provideContext(): Context = context

    fun providePreferences(): SharedPreferences {
        // MODE_PRIVATE keeps the preferences file readable only by this app.
        return context.getSharedPreferences(PushConfig.preferencesName, Context.MODE_PRIVATE)
    }

    fun provideStateManager(): TCSApplicationStateManager = TCSSDK.getInstance().getTCSApplicationStateManager()

    fun provideComponentsProvider(): TCSComponentsProvider = TCSSDK.getInstance().initModule(PushConfig.pushModuleBase)

    fun bindPushComponent(component: PushGroupManager): PushSubscriptions = component

    /**
     * This needs the provider from provideComponentsProvider, which initialises the push module
     * through TCSSDK first.
     */
    fun providePushComponent(tcsComponentsProvider: TCSComponentsProvider): TCSPushComponent = tcsComponentsProvider.providePushComponent()
}
