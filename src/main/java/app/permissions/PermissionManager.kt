/*
 * readPermissions must run for a module before its checks. It parses the manifest entry once into
 * a set, and every is...Present call only looks that set up, answering false for a module never
 * read.
 */
package app.permissions

import android.content.Context
import android.content.pm.PackageManager
import ch.tcs.android.tcsframework.managers.permissions.TCSPermissionManager
import javax.inject.Inject

/**
 * Which SDK components a module may use. A module declares them in the app manifest as meta-data named
 * "ch.tcs.permissions.<module id>" with a comma-separated value of USER, PUSH, CACHE, GPS and STORAGE; a module
 * without such meta-data may use none.
 */
class PermissionManager @Inject constructor(private val context: Context) : TCSPermissionManager {

    private val permissions = HashMap<String, Set<String>>()

    override fun readPermissions(moduleId: String) {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        val declared = metaData?.getString(META_DATA_PREFIX + moduleId).orEmpty()
        // Spaces and empty items are dropped, so " USER, PUSH,,GPS" becomes {USER, PUSH, GPS}. A
        // missing entry gives "" and so an empty set. Reading again replaces the earlier set.
        permissions[moduleId] = declared.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
    }

    /**
     * The match is exact and case-sensitive against the TCSPermissionManager constant.
     */
    private fun has(moduleId: String, permission: String) = permissions[moduleId]?.contains(permission) == true

    override fun isLocationPermissionPresent(moduleId: String) = has(moduleId, TCSPermissionManager.GPS_PERMISSION)

    override fun isPushPermissionPresent(moduleId: String) = has(moduleId, TCSPermissionManager.PUSH_PERMISSION)

    override fun isCacheComponentPermissionPresent(moduleId: String) = has(moduleId, TCSPermissionManager.CACHE_PERMISSION)

    override fun isUserComponentPermissionPresent(moduleId: String) = has(moduleId, TCSPermissionManager.USER_PERMISSION)

    override fun isKVStoragePermissionPresent(moduleId: String) = has(moduleId, TCSPermissionManager.STORAGE_PERMISSION)

    private companion object {
        const val META_DATA_PREFIX = "ch.tcs.permissions."
    }
}
