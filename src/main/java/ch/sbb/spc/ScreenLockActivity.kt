/*
 * Runs a device reauthentication for a pending login request named by the intent's request id,
 * using either the system screen-lock confirmation or a fingerprint dialog, and reports the
 * outcome to LoginManager before finishing. onCreate reads the intent extras and starts one
 * method: the screen-lock path returns through onActivityResult, and the fingerprint path returns
 * through the AuthCallback methods the dialog fragment calls. onSaveInstanceState marks the
 * request as started, so a recreated activity does not start a second prompt.
 */
package ch.sbb.spc

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.auth2.AuthCallback
import app.auth2.FingerprintDialogFragment
import app.auth2.FingerprintUtils
import app.auth2.LoginManager
import org.slf4j.LoggerFactory

class ScreenLockActivity : FragmentActivity(), AuthCallback {

    private var useScreenLock: Boolean = false
    private var useFingerprintLock: Boolean = false
    private var requestId: String? = null
    private var screenLockInfoText : String? = null

    companion object {
        private val logger = LoggerFactory.getLogger(CustomTabActivity::class.java)
        /**
         * Bundle key written in onSaveInstanceState and read in onCreate to detect recreation.
         */
        private var requestPausedKey: String = "REQUEST_PAUSED"
        /**
         * Passed to startScreenLockConfirmation and matched in onActivityResult to tell the
         * screen-lock result apart from any other result.
         */
        private var requestCode: Int = 23
    }

    /**
     * Unlike the other callbacks, this cancels the custom tab request instead of sending a
     * screen-lock response.
     */
    override fun onFailure(requestId: String?) {
        LoginManager.cancelCustomTabRequest(requestId!!, null)
        finish()
    }

    override fun onErrorCode(requestId: String?, errorCode: Int, title: CharSequence?) {
        LoginManager.processScreenLockResponse(
            requestId!!, false, 20006, title?.toString() ?: "Fingerprint authentication failed"
        )
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes go to super, but the activity still finishes below in
        // every case.
        if (requestCode == ScreenLockActivity.requestCode) {
            if (resultCode == RESULT_OK) {
                LoginManager.processScreenLockResponse(requestId!!, true)

            } else {
                LoginManager.processScreenLockResponse(
                    requestId!!, false, 20002, "user cancelled the action"
                )
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logger.info("Screenlock activity")
        useScreenLock = intent.getBooleanExtra("USE_SCREEN_LOCK", false)
        useFingerprintLock = intent.getBooleanExtra("USE_FINGERPRINT_LOCK", false)
        requestId = intent.getStringExtra("REQUEST_ID")
        screenLockInfoText = intent.getStringExtra("SCREEN_LOCK_INO_TEXT")

        // the request was already started before the activity was recreated
        if (savedInstanceState != null &&
                savedInstanceState.getBoolean(requestPausedKey, false)) {
            // Skipping here keeps a second prompt from starting for the same request.
            return
        }

        // Screen lock wins when both flags are set: both true with id "r1" takes this branch. An
        // empty id falls through to the final branch.
        if (useScreenLock && requestId!!.isNotEmpty()) {
            val success = FingerprintUtils.startScreenLockConfirmation(
                    activity = this, requestCode=requestCode, screenLockInfoText = screenLockInfoText
            )
            // On success the activity stays open and finishes later in onActivityResult.
            if (!success) {
                LoginManager.processScreenLockResponse(
                    requestId!!, success, 20006, "Failed to show screen lock"
                )
                finish()
            }
        } else if (useFingerprintLock && requestId!!.isNotEmpty()) {
            openFingerprintFragment()
        } else {
            LoginManager.processScreenLockResponse(
                requestId!!, false, 20005, "Reauth method not available"
            )
            finish()
        }
    }

    private fun openFingerprintFragment(){

        logger.info("open fingerprint fragment")
        val fragment: FingerprintDialogFragment =
            FingerprintDialogFragment()

        // put data to fragment
        val args = Bundle()
        args.putString(FingerprintDialogFragment.REQUEST_ID, requestId)
        args.putString(FingerprintDialogFragment.SCREEN_LOCK_INO_TEXT, screenLockInfoText)
        fragment.arguments = args
        // The fragment reports back through this activity's onSuccess, onErrorCode and onFailure.
        fragment.setFingerprintListener(this)

        fragment.show(supportFragmentManager, "FingerprintFragment")
    }

    public override fun onSaveInstanceState(state: Bundle) {
        // Written before calling super so the flag is part of the saved state that onCreate
        // checks.
        state.putBoolean(requestPausedKey, true)
        super.onSaveInstanceState(state)
    }

    override fun onSuccess(requestId: String?) {
        LoginManager.processScreenLockResponse(requestId!!, true)
        finish()
    }

}
