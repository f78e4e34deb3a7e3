/*
 * Context helpers for unit conversion, app version lookup, display size, tinted drawables,
 * location and notification checks, asset reading and safe activity launches. Failures are turned
 * into defaults instead of exceptions: 0, an empty string, false, or a log entry.
 * openNotificationSettings relies on the Context startActivitySafely defined here, which catches
 * ActivityNotFoundException.
 */
package app.bulletins.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.Toast
import logging.AppLog
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import java.io.BufferedReader
import java.io.InputStreamReader

fun Context.dpToPx(dp: Int): Int {
    // The scale is densityDpi over the 160 dpi baseline, and the product is truncated: at 480 dpi
    // the scale is 3.0, so 10 dp gives 30 px, and at 420 dpi, 1 dp gives 2 px.
    val scale = resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
    return (dp * scale).toInt()
}

@Suppress("DEPRECATION")
fun Context.getAppVersionCode(): Long {
    var code = 0L
    try {
        // From API 28 (P), longVersionCode includes the major version bits, while older APIs only
        // expose the int versionCode.
        code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageManager.getPackageInfo(packageName, 0).longVersionCode
        } else {
            packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
        }
    } catch (ignored: PackageManager.NameNotFoundException) {
    }
    // Stays 0 when the package lookup throws NameNotFoundException.
    return code
}

fun Context.getAppVersionName(): String {
    var name = ""
    try {
        val pInfo = packageManager?.getPackageInfo(packageName, 0)
        name = pInfo?.versionName ?: ""
    } catch (ignored: PackageManager.NameNotFoundException) {
    }
    return name
}

fun Context.getLayoutInflater2(): LayoutInflater =
        if (this is Activity) layoutInflater else LayoutInflater.from(this)

fun Context?.getScreenHeight(): Int {
    if (this == null) return 0
    val size = getDisplaySize()
    // Returns 0 for a null context, and also when no WindowManager is found, because the Point is
    // then left at (0, 0).
    return size?.y ?: 0
}

private fun Context?.getDisplaySize(): Point? {
    if (this == null) return null

    @Suppress("DEPRECATION")
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager

    val size = Point()
    windowManager?.defaultDisplay?.getSize(size)
    return size
}

fun Context.getTintedDrawable(
    @DrawableRes drawableId: Int,
    @ColorRes colorResId: Int
): Drawable? {
    var drawable: Drawable? = ContextCompat.getDrawable(this, drawableId)
    drawable?.let {
        // mutate() on the wrapped drawable keeps the tint from spreading to other drawables that
        // share the same resource state.
        drawable = DrawableCompat.wrap(it)
        DrawableCompat.setTint(drawable!!.mutate(), ContextCompat.getColor(this, colorResId))
    }
    return drawable
}

fun Context.isLegacyDevice() =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP

fun Context.isLocationEnabled(): Boolean {
    val lm: LocationManager? = getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    // exceptions will be thrown if provider is not permitted.
    val isGpsProviderEnabled = try {
        lm?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    } catch (ignored: Exception) {
        false
    }
    val isNetworkProviderEnabled = try {
        lm?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false
    } catch (ignored: Exception) {
        false
    }

    // Location counts as enabled when either the GPS or the network provider is on; a provider
    // whose check throws counts as off.
    return isGpsProviderEnabled || isNetworkProviderEnabled
}

fun Context.isNotificationEnabled() = NotificationManagerCompat.from(this).areNotificationsEnabled()

fun Context.openNotificationSettings() {
    val intent = Intent().apply {
        // From Android O the public action and EXTRA_APP_PACKAGE are used; older versions get the
        // raw action string with package and uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("app_package", packageName)
            putExtra("app_uid", applicationInfo.uid)
        }
    }
    startActivitySafely(intent)
}

fun Context.readAssetText(fileName: String): String {
    var text = ""
    var reader: BufferedReader? = null
    try {
        val outputStream = assets.open(fileName)
        reader = BufferedReader(InputStreamReader(outputStream, "UTF-8"))
        val sb = StringBuilder("")
        var mLine: String? = null
        // readLine strips line terminators and lines are appended with no separator, so an asset
        // holding "a\nb" comes back as "ab".
        while (reader.readLine().also { mLine = it } != null) {
            sb.append(mLine)
        }
        text = sb.toString()
    } catch (ignored: Exception) {
    } finally {
        reader?.close()
    }
    // Any exception while opening or reading gives an empty string, because text is assigned only
    // after the loop finishes.
    return text
}

fun Context.startActivitySafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (exc: ActivityNotFoundException) {
        // A missing handler is logged at info level instead of crashing the caller.
        AppLog.i(exc)
    }
}

fun Context.getColorCompat(resid: Int) = ContextCompat.getColor(this, resid)

fun Context.getColorStateListCompat(id: Int): ColorStateList? =
        ContextCompat.getColorStateList(this, id)

fun Context.getDrawableCompat(resource: Int): Drawable =
        ContextCompat.getDrawable(this, resource)!!

fun Context.showToast(message: String, length: Int = Toast.LENGTH_LONG) {
    Toast.makeText(this, message, length).show()
}
