package app.deviceinfo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.bulletins.ext.startActivitySafely
import modules.config.ModuleConfig

/**
 * The screens' outside actions, started from the activity they were built with: the dialler, the mail
 * app, a browser, and the system's location and app settings.
 */
class EventsApi2(
    private val activity: Activity,
    private val deviceInfoUtils: DeviceInfoUtils,
    private val firebaseConfigManager: ModuleConfig
) {

    /** Opens the dialler with the number filled in; the user starts the call. */
    fun callPhone(phone: String) {
        activity.startActivitySafely(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
    }

    fun sendEmail(address: String) {
        activity.startActivitySafely(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null)))
    }

    fun openUrl(url: String) {
        activity.startActivitySafely(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun openLocationSettings() {
        activity.startActivitySafely(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    fun openAppSettings() {
        activity.startActivitySafely(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
