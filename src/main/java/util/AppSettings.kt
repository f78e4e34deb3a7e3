/*
 * Adds an extension on FragmentActivity that starts the system's app details screen for this
 * package.
 */
package util

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity

/** Opens the system settings page of this app, where the user can grant a permission that was denied. */
fun FragmentActivity.openAppSettings() {
    // Uri.fromParts builds a "package:" URI from the activity's own package name.
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
}
