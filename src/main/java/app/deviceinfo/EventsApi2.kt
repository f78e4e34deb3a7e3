/*
 * Each public call builds a standard Android intent and sends it through start, which launches it
 * from the held activity. Several methods are aliases forwarding to the same call. Only sendEmail
 * runs asynchronously, on the scope below.
 */
package app.deviceinfo

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import modules.config.ModuleConfig

/**
 * Opens the outside screens a screen asks for: phone, mail, web pages and the system settings.
 * A support mail carries the device information; it is built off the main thread and dropped
 * when the screen unsubscribes before it is ready.
 */
class EventsApi2(
    private val activity: Activity,
    private val deviceInfoUtils: DeviceInfoUtils,
    private val firebaseConfigManager: ModuleConfig
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the whole scope. Dispatchers.Main
     * makes the delayed startActivity run on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
     */
    fun callPhone(phone: String) = start(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))

    fun dialPhoneNumber(phone: String) = callPhone(phone)

    fun openUrl(url: String) = start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    fun openWebsite(url: String) = openUrl(url)

    fun openLocationSettings() = start(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    /**
     * fromParts yields "package:" plus this app's package name, which points the details screen at
     * this app.
     */
    fun openAppSettings() = start(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    )

    fun openAppInfo() = openAppSettings()

    fun openPermissions() = openAppSettings()

    fun sendEmail(address: String) {
        scope.launch {
            val body = deviceInfoUtils.getDeviceInfo()
            start(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")).putExtra(Intent.EXTRA_TEXT, body))
        }
    }

    /**
     * Cancels only pending children, not the scope's job, so later sendEmail calls still launch.
     */
    fun unsubscribe() = scope.coroutineContext.cancelChildren()

    private fun start(intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles the intent: nothing opens.
        }
    }
}
