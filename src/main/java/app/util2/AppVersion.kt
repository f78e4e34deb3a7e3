/*
 * Extension that reads the app's own version code and logs it. From Android P on it uses
 * longVersionCode, and before that it uses the older int field widened to Long.
 */
package app.util2

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import logging.Logger2

@Suppress("DEPRECATION")
fun Application.getAppVersionCode(): Long {
    return try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // An unknown package name yields 0, which is still logged.
        0L
    }.also {
        Logger2.log("[Unity-Language]:App version code: $it")
    }
}
