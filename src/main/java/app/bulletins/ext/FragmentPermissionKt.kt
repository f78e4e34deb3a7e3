/*
 * Fragment version of the permission launcher: registration must happen no later than onCreate,
 * and the optional callback gets the grant result.
 */
package app.bulletins.ext

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

fun Fragment.registerPermissionLauncher(
    onResult: ((isGranted: Boolean) -> Unit)? = null
) = registerForActivityResult(
    ActivityResultContracts.RequestPermission()
) { notifyPermissionResult(onResult, it) }

private fun notifyPermissionResult(onResult: ((isGranted: Boolean) -> Unit)?, isGranted: Boolean) {
    onResult?.invoke(isGranted)
}
