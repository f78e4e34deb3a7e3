/*
 * Gives a module access to framework components, with several of them gated on that module's
 * declared permissions. setupWithModuleId stores the module id and has the permission manager read
 * that module's permissions. Each checked provide method then asks the manager about that id and
 * either delegates to the helper or throws TCSSecurityException. The helper and permission manager
 * are lateinit, so both must be assigned, and setupWithModuleId called, before any checked method
 * runs; otherwise Kotlin throws UninitializedPropertyAccessException.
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
import ch.tcs.android.tcsframework.managers.permissions.TCSPermissionManager
import ch.tcs.android.tcsframework.misc.errors.TCSSecurityException

class TCSComponentsProvider internal constructor() {

    companion object {
        /**
         * String.format fills this with the component's simple class name and a permission label,
         * so TCSGPSComponent and GPS give "Requested TCSGPSComponent can't be provided, because
         * there is no GPS permission in module".
         */
        private const val PERMISSIONS_ERROR_MESSAGE = "Requested %s can't be provided, because there is no %s permission in module"
    }

    internal lateinit var componentsProviderHelper: TCSComponentsProviderHelper
    internal lateinit var tcsPermissionManager: TCSPermissionManager
    /**
     * Only setupWithModuleId sets this id, and both the permission checks and the per-module cache
     * and storage requests use it.
     */
    private lateinit var moduleId: String

    /**
     * The module id is passed on so that the helper can scope the cache to the calling module.
     */
    fun <T> provideCacheComponent(): TCSCacheComponent<T> {
        if (tcsPermissionManager.isCacheComponentPermissionPresent(moduleId))
            return componentsProviderHelper.provideCacheComponent(moduleId)
        else
            throw TCSSecurityException(String.format(PERMISSIONS_ERROR_MESSAGE, TCSCacheComponent::class.java.simpleName, "CACHE"))
    }

    fun provideGPSLocationComponent(): TCSGPSComponent {
        if (tcsPermissionManager.isLocationPermissionPresent(moduleId))
            return componentsProviderHelper.provideLocationComponent()
        else
            throw TCSSecurityException(String.format(PERMISSIONS_ERROR_MESSAGE, TCSGPSComponent::class.java.simpleName, "GPS"))
    }

    /**
     * If the permission check passes, this returns the helper's storage for this module; otherwise
     * control falls through to the STORAGE exception.
     */
    fun provideKVComponent(): TCSKVStorage {
        if (tcsPermissionManager.isKVStoragePermissionPresent(moduleId))
            componentsProviderHelper.provideKVStorage(moduleId)?.let { return it }
        throw TCSSecurityException(String.format(PERMISSIONS_ERROR_MESSAGE, TCSKVStorage::class.java.simpleName, "STORAGE"))
    }

    fun providePushComponent(): TCSPushComponent {
        if (tcsPermissionManager.isPushPermissionPresent(moduleId))
            return componentsProviderHelper.providePushComponent()
        else
            throw TCSSecurityException(String.format(PERMISSIONS_ERROR_MESSAGE, TCSPushComponent::class.java.simpleName, "PUSH"))
    }

    fun provideUserComponent(): TCSUserComponent {
        if (tcsPermissionManager.isUserComponentPermissionPresent(moduleId))
            return componentsProviderHelper.provideUserComponent()
        else
            throw TCSSecurityException(String.format(PERMISSIONS_ERROR_MESSAGE, TCSUserComponent::class.java.simpleName, "USER"))
    }

    /**
     * Call this before any permission-checked method, because those methods use this id and the
     * permissions read here.
     */
    fun setupWithModuleId(moduleId: String) {
        this.moduleId = moduleId
        tcsPermissionManager.readPermissions(moduleId)
    }

    /**
     * The following components are provided without a permission check
     */
    fun provideApplicationDelegateComponent(): TCSApplicationDelegateComponent {
        // This only delegates to the helper, so it needs the helper assigned but does not depend
        // on setupWithModuleId.
        return componentsProviderHelper.provideApplicationDelegateComponent()
    }

    fun provideApplicationStateComponent(): TCSApplicationStateComponent {
        return componentsProviderHelper.provideApplicationStateChangesComponent()
    }

    fun provideTCSAnalyticsComponent(): TCSAnalyticsComponent {
        return componentsProviderHelper.provideTCSAnalyticsComponent()
    }

    fun provideTCSDashboardStateComponent(): TCSDashboardStateComponent {
        return componentsProviderHelper.provideTCSDashboardStateComponent()
    }

    fun provideTCSNotificationsComponent(): TCSNotificationsComponent {
        return componentsProviderHelper.provideTCSNotificationsComponent()
    }
}
