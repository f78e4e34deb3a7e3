/*
 * Reads facts about the app and device from Android: application label, version code, a device
 * description and the debuggable flag. It also checks for emulators, old OS versions and root
 * binaries. The browser-acceptance flag is stored in a private SharedPreferences file and reads as
 * false until set. The emulator check caches its score in emulatorScore, so the Build values are
 * scored once per process, while the other methods read fresh values on each call. Package lookup
 * failures in the name and version methods are logged and replaced by fallback values instead of
 * thrown.
 */
package app.auth2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object AppVersionUtil {

    @JvmStatic
    fun getApplicationName(context: Context): String {
        val packageManager = context.packageManager
        val applicationInfo = try {
            packageManager.getApplicationInfo(context.applicationInfo.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            LOG.error("getApplicationName failed message: " + e.message + ", cause: " + e.cause, e)
            null
        }

        return (if (applicationInfo != null) packageManager.getApplicationLabel(applicationInfo) else "Unknown") as String
    }

    @JvmStatic
    fun getApplicationVersionCode(context: Context): Int {
        val packageManager = context.packageManager
        return try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            LOG.error("getApplicationVersionCode failed message: " + e.message + ", cause: " + e.cause, e)
            0
        }
    }

    @JvmStatic
    fun getDeviceDescription(context: Context): String {
        // Manufacturer, model and OS release, followed by the Bluetooth name in parentheses if available.
        var deviceDescription =
                "${Build.MANUFACTURER} ${Build.MODEL} ${Build.VERSION.RELEASE}"
        // Reads the "bluetooth_name" entry from the secure settings; a null or empty value leaves
        // the text without a suffix, while a name such as "Phone" turns "Maker Model 13" into
        // "Maker Model 13 (Phone)".
        val s = Settings.Secure.getString(context.contentResolver, "bluetooth_name")
        if (!TextUtils.isEmpty(s)) {
            deviceDescription = "$deviceDescription ($s)"
        }
        return deviceDescription
    }

    @JvmStatic
    fun isDebuggable(context: Context): Boolean {
        // Infix `and` binds tighter than `!=`, so the flags are masked first; the result is true
        // only when the FLAG_DEBUGGABLE bit is set.
        return 0 != context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
    }

    /**
     * @return `true` if the user accepted using the default browser.
     */
    @JvmStatic
    fun isBrowserUsageAccepted(context: Context): Boolean {
        // A missing key yields the false default, so acceptance counts only after
        // setBrowserUsageAccepted has stored true.
        return context.getSharedPreferences(BROWSER_PREFERENCE_KEY, Context.MODE_PRIVATE).getBoolean(
                KEY_BROWSER_USAGE_ACCEPTED,
                false
        )
    }

    @JvmStatic
    fun setBrowserUsageAccepted(context: Context, accepted: Boolean) {
        // apply() writes to disk asynchronously, but the in-memory value is visible right away to
        // later isBrowserUsageAccepted calls in the same process.
        context.getSharedPreferences(BROWSER_PREFERENCE_KEY, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_BROWSER_USAGE_ACCEPTED, accepted)
                .apply()
    }

    /**
     * Each build property that looks like an emulator adds one point; the score is computed once
     * and five or more points count as an emulator.
     */
    @JvmStatic
    fun isEmulator(): Boolean {
        // Seven Build properties are checked, so the score ranges from 0 to 7; for example, 5
        // matching properties return true and 4 return false.
        var score = 0
        if (emulatorScore < 0) {
            var product = Build.PRODUCT
            var isEmulator = false
            isEmulator =
                    product.contains("sdk") || product.contains("Andy") || product.contains("ttVM_Hdragon") || product.contains(
                            "google_sdk"
                    )
                            || product.contains("Droid4X") || product.contains("nox") || product.contains("sdk_x86") || product.contains(
                            "sdk_google"
                    )
                            || product.contains("vbox86p")
            if (isEmulator) {
                score++
            }

            // The same variable is reused for each Build field in turn; each field adds at most
            // one point, however many of its patterns match.
            product = Build.MANUFACTURER
            isEmulator = product == "unknown" || product == "Genymotion" || product.contains(
                    "Andy"
            ) || product.contains("MIT") || product.contains("nox") || product.contains("Google") || product.contains(
                    "TiantianVM"
            )
            if (isEmulator) {
                score++
            }
            product = Build.BRAND
            isEmulator = product == "generic" || product == "generic_x86" || product == "TTVM" || product == "google" || product.contains(
                    "Andy"
            )
            if (isEmulator) {
                score++
            }
            product = Build.DEVICE
            isEmulator = product.contains("generic") || product.contains("generic_x86") || product.contains(
                    "Andy"
            ) || product.contains("ttVM_Hdragon") || product.contains("Droid4X") || product.contains(
                    "nox"
            )
                    || product.contains("generic_x86_64") || product.contains("vbox86p")
            if (isEmulator) {
                score++
            }
            product = Build.MODEL
            isEmulator = product == "sdk" || product == "google_sdk" || product.contains("Droid4X") || product.contains(
                    "TiantianVM"
            ) || product.contains("Andy") || product == "Android SDK built for x86_64" || product == "Android SDK built for x86"
            if (isEmulator) {
                score++
            }
            product = Build.HARDWARE
            isEmulator =
                    product == "goldfish" || product == "vbox86" || product.contains("nox") || product.contains(
                            "ranchu"
                    ) || product.contains("ttVM_x86")
            if (isEmulator) {
                score++
            }
            product = Build.FINGERPRINT
            isEmulator = product.contains("generic/sdk/generic") || product.contains("generic_x86/sdk_x86/generic_x86") || product.contains(
                    "Andy"
            ) || product.contains("ttVM_Hdragon")
                    || product.contains("generic_x86_64") || product.contains("generic/google_sdk/generic") || product.contains(
                    "vbox86p"
            ) || product.contains("generic/vbox86p/vbox86p")
            if (isEmulator) {
                score++
            }
            // The score is stored only after all seven checks, so later calls skip straight to the
            // comparison below.
            emulatorScore = score
        }
        return emulatorScore >= 5
    }

    /**
     * Android versions without key store AES keys (before 6.0) count as outdated.
     */
    @JvmStatic
    fun isOutdated(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.M

    /**
     * A rooted device, one with an su binary on a usual path, is blocked from keeping tokens.
     */
    @JvmStatic
    fun isBlocked(context: Context): Boolean = ROOT_PATHS.any { java.io.File(it + "su").exists() }

    interface BrowserChoiceListener {
        fun onBrowserChosen(browser: String?, rememberChoice: Boolean)
    }

    /**
     * Each entry ends with a slash because isBlocked appends "su" directly, so "/system/xbin/" is
     * checked as "/system/xbin/su".
     */
    private val ROOT_PATHS = arrayOf(
            "/sbin/",
            "/system/bin/",
            "/system/xbin/",
            "/data/local/xbin/",
            "/data/local/bin/",
            "/system/sd/xbin/",
            "/system/bin/failsafe/",
            "/data/local/"
    )
    /**
     * Name of the private preferences file that holds the browser flag.
     */
    private const val BROWSER_PREFERENCE_KEY = "default_browser_prefs"
    private const val KEY_BROWSER_USAGE_ACCEPTED = "default_browser_usage_accepted"
    private val LOG: Logger = LoggerFactory.getLogger(AppVersionUtil::class.java)
    /**
     * -1 means not computed yet; a computed score is always between 0 and 7, so this value is
     * never negative once set.
     */
    private var emulatorScore = -1
}
