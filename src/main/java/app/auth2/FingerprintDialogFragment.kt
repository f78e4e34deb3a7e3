/*
 * Shows a fingerprint sign-in dialog and reports a single outcome for a request id to an
 * AuthCallback. onCreate reads the request id and description text from the arguments and detects
 * night mode; onViewCreated wires the cancel button, applies the theme colours and builds a
 * FingerprintUiHelper, which listens from onResume until onPause. Success, error and cancel each
 * clear shouldCancelOnDismiss before reporting, so a later dismiss reports failure only when
 * nothing else was reported. setFingerprintListener must be called before any outcome arrives,
 * because fingerprintListener is lateinit.
 */
package app.auth2

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.DialogFragment
import com.bratatix.sdk.R

class FingerprintDialogFragment : DialogFragment(), FingerprintListener {

    /**
     * Assigned in onViewCreated; onResume, onPause and every outcome path use it afterwards.
     */
    private lateinit var fingerprintUIHelper: FingerprintUiHelper
    private var uiHelperBuilder: FingerprintUiHelper.FingerprintUiHelperFactory? = null
    private lateinit var fingerprintManager: FingerprintManagerCompat
    private lateinit var fingerprintListener: AuthCallback
    /**
     * It is private and never assigned here, so startListening always receives null.
     */
    private var cryptoObject: FingerprintManagerCompat.CryptoObject? = null
    private var requestId: String? = null
    private var descriptionText: String? = null
    private var darkMode = false
    companion object {
            /**
             * Argument keys that the caller must put into the fragment's arguments bundle.
             */
            val REQUEST_ID = "REQUEST_ID"
            val SCREEN_LOCK_INO_TEXT = "SCREEN_LOCK_INO_TEXT"
    }
    /**
     * Stays true until an outcome is reported; onDismiss reads it to decide whether to report
     * failure.
     */
    private var shouldCancelOnDismiss = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance across configuration changes, so its fields and listener
        // survive a rotation.
        retainInstance = true
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog)
        // The fragment must be created with an arguments bundle, otherwise arguments!! throws.
        requestId = arguments!!.getString(REQUEST_ID)
        descriptionText = arguments!!.getString(SCREEN_LOCK_INO_TEXT)

        val darkModeFlag = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // With no else branch, an undefined night mode leaves darkMode at its default of false.
        when (darkModeFlag) {
            Configuration.UI_MODE_NIGHT_YES -> darkMode = true
            Configuration.UI_MODE_NIGHT_NO -> darkMode = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fingerprint_dialog_container, container, false)!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog!!.setTitle(getString(R.string.sign_in))
        requireView().findViewById<Button>(R.id.cancel_button)
                .setOnClickListener { onCancelClicked() }

        applyThemeColors()

        // activity!! requires the fragment to be attached when the view is created.
        fingerprintManager = FingerprintManagerCompat.from(activity!!)

        uiHelperBuilder = FingerprintUiHelper.FingerprintUiHelperFactory(fingerprintManager)
        fingerprintUIHelper = uiHelperBuilder!!.create(
                requireView().findViewById(R.id.fingerprint_icon)!!,
                requireView().findViewById(R.id.fingerprint_status)!!,
                this
        )
    }

    private fun onCancelClicked() {
        // Cleared before reporting so that the dismiss which follows does not report a second
        // failure.
        shouldCancelOnDismiss = false
        val progressbar = requireView().findViewById<ProgressBar>(R.id.progressbar)
        // Shows the progress bar while the caller handles the failure; the dialog itself is not
        // dismissed here.
        progressbar.visibility = View.VISIBLE
        fingerprintUIHelper.stopListening()
        fingerprintListener.onFailure(requestId)
    }

    private fun applyThemeColors() {
        val colorWhite = ResourcesCompat.getColor(resources, R.color.swisspass_white, null)
        val colorBlack = ResourcesCompat.getColor(resources, R.color.swisspass_black, null)

        // Light mode uses black text on white; dark mode uses white text on the dark background,
        // and the status text also turns white.
        var descriptionTextColor: Int = colorBlack
        if (darkMode) {
            descriptionTextColor = colorWhite
        }

        var backgroundColor: Int = colorWhite
        if (darkMode) {
            backgroundColor = ResourcesCompat.getColor(resources, R.color.swisspass_darkmode_background, null)
        }

        var errorMessageTextColor: Int = ResourcesCompat.getColor(resources, R.color.swisspass_fingerprint_hint_color, null)
        if (darkMode) {
            errorMessageTextColor = colorWhite
        }

        var drawableRessource: Int = R.drawable.ic_fingerprint_with_background_lightmode
        if (darkMode) {
            drawableRessource = R.drawable.ic_fingerprint_with_background_darkmode
        }

        requireView().findViewById<ImageView>(R.id.fingerprint_icon).setImageDrawable(ResourcesCompat.getDrawable(resources, drawableRessource, null))
        requireView().findViewById<TextView>(R.id.fingerprint_description).setTextColor(descriptionTextColor)
        requireView().findViewById<Button>(R.id.cancel_button).setTextColor(descriptionTextColor)
        requireView().findViewById<LinearLayout>(R.id.fingerprint_dialog_layout).setBackgroundColor(backgroundColor)
        requireView().findViewById<TextView>(R.id.fingerprint_status).setTextColor(errorMessageTextColor)
    }

    override fun onResume() {
        super.onResume()
        val descriptionTextView = requireView().findViewById<TextView>(R.id.fingerprint_description)
        // The description is reset on every resume from the value read in onCreate.
        descriptionTextView.setText(descriptionText)
        // Listening starts on each resume and stops in onPause, so the sensor is held only while
        // the dialog is in the foreground.
        fingerprintUIHelper.startListening(cryptoObject)
    }

    override fun onPause() {
        super.onPause()
        fingerprintUIHelper.stopListening()
    }

    override fun onAuthenticated() {
        shouldCancelOnDismiss = false
        fingerprintListener.onSuccess(requestId)
    }

    /**
     * Follows the same steps as a cancel, but forwards the error code and message instead of a
     * plain failure.
     */
    override fun onError(errorCode: Int, errString: CharSequence?) {
        shouldCancelOnDismiss = false
        val progressbar = requireView().findViewById<ProgressBar>(R.id.progressbar)
        progressbar.visibility = View.VISIBLE
        fingerprintUIHelper.stopListening()
        fingerprintListener.onErrorCode(requestId, errorCode, errString)
    }

    /**
     * Must be called before the dialog is shown, since every outcome path calls the listener.
     */
    fun setFingerprintListener(fingerprintListener: AuthCallback) {
        this.fingerprintListener = fingerprintListener
    }

    /**
     * Only the user closing the dialog without another outcome
     * reports failure.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // For example, closing with back or a tap outside leaves the flag true, so listening stops
        // and failure is reported once.
        if (shouldCancelOnDismiss) {
            fingerprintUIHelper.stopListening()
            fingerprintListener.onFailure(requestId)
        }
    }
}
