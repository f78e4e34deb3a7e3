/*
 * Activity helpers for permission launchers, system-settings dialogs, snackbars, status-bar
 * styling and store links. The dialogs and snackbars send the user to system settings screens:
 * exact alarms, app notifications and location sources. Some launches check first that something
 * can handle the intent, and others catch the failure. requestNotificationPermission picks between
 * the runtime permission launcher and the settings dialog. The launcher comes from
 * registerPermissionLauncher, so that registration must already exist when a permission request is
 * made.
 */
package app.bulletins.ext

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import app.resources7.ColorResources
import app.resources7.StringResources2
import app.strings2.StringResources
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * The activity result API requires this registration before the activity is started, so call it
 * during initialization or onCreate; onResult may be null and then the grant result is dropped.
 */
fun AppCompatActivity.registerPermissionLauncher(
    onResult: ((isGranted: Boolean) -> Unit)? = null
) = registerForActivityResult(
    ActivityResultContracts.RequestPermission()
) { notifyPermissionResult(onResult, it) }

/**
 * Returns false and starts nothing when canHandleIntent reports no match, so callers can choose a
 * fallback.
 */
fun Activity.startActivitySafely(intent: Intent): Boolean {
    val b = intent.canHandleIntent(this)
    if (!b) return false
    startActivity(intent)
    return true
}

fun Activity.setTransparentStatusBar() {
    // Dropping the translucent flag and asking the window to draw system bar backgrounds lets the
    // statusBarColor set below take effect.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = ContextCompat.getColor(this, ColorResources.application_toolbar_color)

    val decor = window.decorView
    // This is an assignment, not an OR, so every other system UI visibility flag on the decor view
    // is cleared; the light flag makes the status bar icons dark.
    decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

fun Activity.showExactAlarmDialog(
    message: String = StringResources.getInstance().getString2(StringResources2.ProvideAlarmPermissionDescription)
) {
    // Exact-alarm permission settings exist only from Android 12 (S), so on older versions no
    // dialog is shown.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return
    AlertDialog.Builder(this)
        .setMessage(message)
        .setNegativeButton(StringResources2.Cancel, ::dismissExactAlarmDialog)
        .setPositiveButton(StringResources2.Settings) { di, i -> openExactAlarmSettings(di, i) }
        .create()
        .show()
}

private fun Activity.openExactAlarmSettings(di: DialogInterface, i: Int) {
    val intent = Intent().apply {
        action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    // Resolves to the Activity overload, so the boolean result is ignored, and a missing handler
    // just leaves the dialog's tap with no effect.
    startActivitySafely(intent)
}

private fun dismissExactAlarmDialog(di: DialogInterface, i: Int) {
    di.cancel()
}

fun Activity.showPushSettingsDialog(
    message: String = StringResources.getInstance().getString2(StringResources2.NoPushPermissionSettingsText),
    title: String? = null
) {
    val settingsText = StringResources.getInstance().getString2(StringResources2.Settings)
    // Both placeholder spellings are replaced with the localized Settings label; for example, with
    // the label "Settings", "Open <settings> to allow pushes" becomes "Open Settings to allow
    // pushes".
    val fixedMessage = message
        .replace("\$settings\$", settingsText)
        .replace("<settings>", settingsText)
    val builder = AlertDialog.Builder(this)
    // A title is set only when one is passed; otherwise the dialog shows the message alone.
    title?.let {
        builder.setTitle(it)
    }
    builder.setMessage(fixedMessage)
        .setNegativeButton(StringResources2.Cancel, ::dismissPushSettingsDialog)
        .setPositiveButton(StringResources2.Settings) { di, i -> openPushSettings(di, i) }
        .create()
        .show()
}

private fun dismissPushSettingsDialog(di: DialogInterface, i: Int) {
    di.cancel()
}

private fun Activity.openPushSettings(di: DialogInterface, i: Int) {
    openNotificationSettings()
}

fun Activity.showLocationDisabledSnackbar(
    rootView: View,
    onDismiss: (() -> Unit)? = null
) {
    Snackbar.make(rootView, StringResources2.TrafficLocationDialogMessage, Snackbar.LENGTH_LONG)
        .setAction(StringResources2.Settings) {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
        .apply {
            setActionTextColor(ResourcesCompat.getColor(resources, ColorResources.base, null))
        }
        .addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                onDismiss?.invoke()
            }
        })
        .show()
}

fun Activity.requestNotificationPermission(
    notificationPermission: ActivityResultLauncher<String>
) {
    // POST_NOTIFICATIONS is a runtime permission only from API 33; below that, the user can only
    // enable notifications in the system settings, so the dialog is shown.
    if (Build.VERSION.SDK_INT >= 33) {
        val shouldShowRationale = shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        // When the system says a rationale should be shown, the user has already declined once, so
        // they are sent to settings instead of getting another prompt.
        if (shouldShowRationale) {
            showPushSettingsDialog()
        } else {
            notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    } else {
        showPushSettingsDialog()
    }
}

fun Activity.showSnackbar(
    text: String,
    rootView: View,
    onDismiss: (() -> Unit)? = null
) {
    Snackbar.make(rootView, text, Snackbar.LENGTH_LONG).addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
            super.onDismissed(transientBottomBar, event)
            onDismiss?.invoke()
        }
    }).show()
}

private fun notifyPermissionResult(onResult: ((isGranted: Boolean) -> Unit)?, isGranted: Boolean) {
    onResult?.invoke(isGranted)
}

fun Activity.openPlayStoreListing(appId: String) {
    // The market: scheme opens the store app; when nothing handles it, the same listing opens as a
    // web URL.
    val intent = Intent(Intent.ACTION_VIEW, "market://details?id=${appId}".toUri())
    if (intent.canHandleIntent(this)) {
        startActivity(intent)
    } else {
        startActivity(Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=${appId}".toUri()))
    }
}
