/*
 * Returns the permission manager obtained from TCSSDK.getInstance() without configuring it.
 */
package di

import ch.tcs.android.tcsframework.base.TCSSDK
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager

class PermissionModule {
    fun providePermissionManager(): TCSAndroidPermissionManager {
        return TCSSDK.getInstance().getTCSAndroidPermissionManager()
    }
}
