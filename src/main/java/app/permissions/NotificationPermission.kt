/*
 * Launches the request only on API 33 or higher and only while the activity is not finishing.
 * Otherwise nothing happens, and this call produces no result callback.
 */
package app.permissions

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResultLauncher

/**
 * Asks for the notification permission where the platform has one (Android 13 and later).
 */
fun requestNotificationPermission(activity: Activity, launcher: ActivityResultLauncher<String>) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !activity.isFinishing) {
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}
