/*
 * Hands out TCS SDK pieces: a components provider created by initModule for a module id, the
 * application state and key-value storage components taken from such a provider, and the SDK
 * permission manager. A components provider must be obtained before either component getter can be
 * called.
 */
package app.tcs

import ch.tcs.android.tcsframework.base.TCSSDK
import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent
import ch.tcs.android.tcsframework.components.TCSKVStorage
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider

class TcsModuleProvider {

    fun getApplicationStateComponent(tcsComponentsProvider: TCSComponentsProvider): TCSApplicationStateComponent =
        tcsComponentsProvider.provideApplicationStateComponent()

    fun provideComponentsProvider(moduleId: String): TCSComponentsProvider =
        TCSSDK.getInstance().initModule(moduleId)

    fun getKVStorage(componentsProvider: TCSComponentsProvider): TCSKVStorage = componentsProvider.provideKVComponent()

    fun getPermissionManager(): TCSAndroidPermissionManager = TCSSDK.getInstance().getTCSAndroidPermissionManager()
}
