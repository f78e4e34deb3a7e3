package app.zaltevel

import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager

/**
 * Wraps the framework permission manager for the zaltevel feature.
 */
class PermissionHelper(private val permissionManager: TCSAndroidPermissionManager)
