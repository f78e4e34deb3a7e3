/*
 * Drives a fingerprint prompt's icon and hint text from the compat authentication callbacks and
 * forwards final results to a FingerprintListener. startListening checks that hardware and
 * enrolled fingerprints exist, creates a fresh CancellationSignal, clears the cancelled flag and
 * starts authentication with this object as the callback. stopListening sets the flag and cancels.
 * Failure and help messages show an error state that resetRunnable reverts after 1600 ms. Success
 * and error outcomes reach the listener only after a delay, and only if stopListening has not run
 * in between. Instances come from the nested factory because the constructor is private.
 */
package app.auth2

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import com.bratatix.sdk.R
import org.slf4j.LoggerFactory

/**
 * Small helper class to manage text/icon around fingerprint authentication UI.
 */
class FingerprintUiHelper private constructor(
	private val fingerprintManager: FingerprintManagerCompat, private val icon: ImageView, private val errorText: TextView, private val listener: FingerprintListener
) : FingerprintManagerCompat.AuthenticationCallback() {

	/**
	 * Captured at construction, so a reset restores whatever the views showed when the helper was
	 * built.
	 */
	private val defaultIcon: Drawable = icon.drawable
	private val defaultTextColor: Int = errorText.currentTextColor
	private var cancellationSignal: CancellationSignal? = null
	/**
	 * Checked inside the delayed blocks so that a stopListening during the wait suppresses the
	 * listener call.
	 */
	private var cancelled = false

	private val resetRunnable = Runnable {
		errorText.setTextColor(defaultTextColor)
		errorText.text = errorText.resources.getString(R.string.fingerprint_hint)
		icon.setImageDrawable(defaultIcon)
	}

	private fun showError(error: CharSequence?) {
		icon.setImageResource(R.drawable.ic_fingerprint_error)
		errorText.text = error
		errorText.setTextColor(
			errorText.resources.getColor(
				R.color.swisspass_fingerprint_warning_color, null
			)
		)
		// Removing before posting restarts the timer, so after several quick errors the reset
		// comes 1600 ms after the last one.
		errorText.removeCallbacks(resetRunnable)
		errorText.postDelayed(resetRunnable, ERROR_TIMEOUT_MILLIS)
	}

	override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
		logger.error("fingerprint authentication error")
		// Errors delivered after stopListening change neither the UI nor the listener.
		if (!cancelled) {
			showError(errString)
			icon.postDelayed({
				if (!cancelled) {
					listener.onError(errorCode, errString)
				}
			}, ERROR_TIMEOUT_MILLIS)
		}
	}

	override fun onAuthenticationFailed() {
		logger.error("fingerprint authentication failed")
		// This only updates the UI; the listener is not called for a single unrecognized attempt.
		showError(icon.resources.getString(R.string.fingerprint_not_recognized))
	}

	override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
		logger.info("fingerprint authentication help")
		showError(helpString)
	}

	override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
		logger.info("fingerprint authentication ok")
		// Drops any pending reset so that an earlier error's timer cannot overwrite the success
		// state.
		errorText.removeCallbacks(resetRunnable)
		icon.setImageResource(R.drawable.ic_fingerprint_success)
		errorText.setTextColor(
			errorText.resources.getColor(
				R.color.swisspass_fingerprint_success_color, null
			)
		)
		errorText.text = errorText.resources.getString(R.string.fingerprint_success)
		// The listener is called after a delay so the success state is visible; it is skipped if
		// stopListening happened meanwhile.
		icon.postDelayed({
			if (!cancelled) {
				listener.onAuthenticated()
			}
		}, SUCCESS_DELAY_MILLIS)
	}

	fun isFingerprintAvailable(): Boolean {
		// Both must hold: with hardware present but no enrolled finger this is false.
		val available = fingerprintManager.isHardwareDetected && fingerprintManager.hasEnrolledFingerprints()
		logger.info("fingerprint isAvailable $available")
		return available
	}

	fun startListening(cryptoObject: FingerprintManagerCompat.CryptoObject?) {
		// When unavailable it returns silently, with no signal and no callbacks, so the listener
		// is never called.
		if (!isFingerprintAvailable()) {
			return
		}
		logger.info("listen fingerprint authentication")
		cancellationSignal = CancellationSignal()
		cancelled = false
		fingerprintManager.authenticate(cryptoObject, 0 /*flags*/, cancellationSignal, this, null)
		icon.setImageDrawable(defaultIcon)
	}

	fun stopListening() {
		logger.info("stop fingerprint authentication")
		// Does nothing when no session is active, so repeated calls have no further effect.
		if (cancellationSignal != null) {
			cancelled = true
			cancellationSignal!!.cancel()
			cancellationSignal = null
		}
	}

	internal class FingerprintUiHelperFactory(private val fingerprintManager: FingerprintManagerCompat) {
		fun create(icon: ImageView, errorTextView: TextView, listener: FingerprintListener): FingerprintUiHelper {
			return FingerprintUiHelper(fingerprintManager, icon, errorTextView, listener)
		}
	}

	companion object {
		private val logger = LoggerFactory.getLogger(FingerprintUiHelper::class.java)

		/**
		 * Serves as both the error display time and the delay before listener.onError.
		 */
		private const val ERROR_TIMEOUT_MILLIS: Long = 1600
		private const val SUCCESS_DELAY_MILLIS: Long = 1300
	}
}
