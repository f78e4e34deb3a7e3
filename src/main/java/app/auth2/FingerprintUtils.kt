/*
 * Wraps Android checks for fingerprint login and screen lock: the fingerprint permission, sensor
 * hardware with enrolled prints, whether the keyguard is secure, and launching the system
 * credential confirmation screen. Each function is stateless and reads platform services through
 * the context or activity passed in.
 */
package app.auth2

import android.Manifest
import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.bratatix.sdk.R

object FingerprintUtils {
    @JvmStatic
    fun hasFingerprintPermission(context: Context?): Boolean {
        // The context is force-unwrapped, so a null argument throws NullPointerException instead
        // of returning false.
        val permissionStatus = ContextCompat.checkSelfPermission(context!!, Manifest.permission.USE_FINGERPRINT)
        return permissionStatus == PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun isFingerprintAvailable(context: Context?): Boolean {
        val fingerprintManagerCompat = FingerprintManagerCompat.from(context!!)
        // True only when a sensor exists and at least one fingerprint is enrolled; hardware with
        // no enrolled prints gives false.
        return fingerprintManagerCompat.isHardwareDetected &&
                fingerprintManagerCompat.hasEnrolledFingerprints()
    }

    @JvmStatic
    fun isSupported(): Boolean {
        // Answers true without any device check.
        return true
    }

    @JvmStatic
    fun isScreenLockSet(context: Context): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.isKeyguardSecure
    }

    @JvmStatic
    fun startScreenLockConfirmation(
        activity: Activity,
        requestCode: Int,
        screenLockInfoText: String?
    ): Boolean {
        val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The platform returns a null intent when no secure lock screen is set, so false tells the
        // caller nothing was launched; otherwise the result arrives in onActivityResult under
        // requestCode.
        val screenLockIntent: Intent? = keyguardManager.createConfirmDeviceCredentialIntent(
            activity.getString(R.string.screen_lock_title),
            screenLockInfoText
        )

        if (screenLockIntent != null) {
            activity.startActivityForResult(screenLockIntent, requestCode)
            return true
        }

        return false
    }
}
