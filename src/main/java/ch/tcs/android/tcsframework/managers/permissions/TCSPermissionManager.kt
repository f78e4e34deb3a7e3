/*
 * Per-module permission checks keyed by module id: readPermissions takes an id and returns
 * nothing, so anything it records stays inside the implementation. Each is...Present method
 * answers yes or no for one module.
 */
package ch.tcs.android.tcsframework.managers.permissions

interface TCSPermissionManager {

    /**
     * These are compile-time string constants, so they can be used in when branches.
     */
    companion object {
        const val USER_PERMISSION = "USER"
        const val PUSH_PERMISSION = "PUSH"
        const val CACHE_PERMISSION = "CACHE"
        const val GPS_PERMISSION = "GPS"
        const val STORAGE_PERMISSION = "STORAGE"
    }

    fun isLocationPermissionPresent(moduleId: String) : Boolean
    fun isPushPermissionPresent(moduleId: String) : Boolean
    fun isCacheComponentPermissionPresent(moduleId: String) : Boolean
    fun isUserComponentPermissionPresent(moduleId: String) : Boolean
    fun isKVStoragePermissionPresent(moduleId: String) : Boolean

    fun readPermissions(moduleId: String)
}
