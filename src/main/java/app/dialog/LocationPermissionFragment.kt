/*
 * Shows a rationale dialog, and when OK is pressed it hides that dialog and launches the system
 * request for all the given permissions. The result callback checks each permission again instead
 * of reading the returned map. It then dismisses the fragment and reports to the listener, showing
 * the denied message first when one is set. The Cancel button, and cancelling the dialog, report
 * denied without asking the system. All settings are plain properties that newInstance fills in,
 * so create the fragment through newInstance.
 */
package app.dialog

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.resources7.StringResources2
import app.strings2.StringResources
import ch.tcs.android.tcsframework.managers.permissions.helperinterfaces.TCSPermissionRequestListener

/**
 * Explains why location is needed, then asks the system for the given permissions. The listener hears granted when
 * the needed permission was given (fine location alone when fineLocationOnly, else fine or coarse), otherwise denied,
 * after the denied message was shown.
 */
class LocationPermissionFragment : DialogFragment() {
    private var permissions: List<String> = emptyList()
    private var dialogMessage: String? = null
    private var dialogTitle: String? = null
    private var deniedMessage: String? = null
    private var fineLocationOnly = false
    private var listener: TCSPermissionRequestListener? = null

    /**
     * Registered in a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires. The map of results that the contract returns
     * is ignored.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        onPermissionsResult()
    }

    /**
     * The positive button gets a null listener here because onStart replaces its click handler;
     * with that handler, pressing OK does not close the dialog on its own.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(dialogTitle)
            .setMessage(dialogMessage)
            .setPositiveButton(StringResources.getInstance().getString(StringResources2.ButtonOk), null)
            .setNegativeButton(StringResources.getInstance().getString(StringResources2.Cancel)) { _, _ ->
                listener?.onPermissionDenied()
            }
            .create()

    /**
     * Runs on back press or an outside touch. The Cancel button dismisses without cancelling, so
     * it reports denied only once, through its own handler.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onPermissionDenied()
    }

    override fun onStart() {
        super.onStart()
        // The dialog stays attached while the system asks, so the result reaches this fragment.
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
            dialog?.hide()
            permissionLauncher.launch(permissions.toTypedArray())
        }
    }

    /**
     * Reads the current grant state, so a permission granted before this request also counts.
     */
    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    private fun onPermissionsResult() {
        // Example: with permissions FINE and COARSE and fineLocationOnly true, COARSE is filtered
        // out, so granting only coarse gives false. With fineLocationOnly false, coarse alone
        // gives true. An empty list always gives false.
        val granted = permissions.filter { it != Manifest.permission.ACCESS_COARSE_LOCATION || !fineLocationOnly }
            .any { isGranted(it) }
        // The activity is taken before dismissing, because the denied dialog below is built on it
        // after this fragment is gone.
        val activity = requireActivity()
        // The allowing-state-loss variant does not throw when the result arrives after the host
        // has saved its state.
        dismissAllowingStateLoss()
        if (granted) {
            listener?.onPermissionGranted()
            return
        }
        val message = deniedMessage
        // When no denied message is set, null or empty, denied is reported at once and no second
        // dialog is shown.
        if (message.isNullOrEmpty()) {
            listener?.onPermissionDenied()
            return
        }
        // Denied reaches the listener only when this message dialog is dismissed, by OK or by
        // back.
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(StringResources.getInstance().getString(StringResources2.ButtonOk), null)
            .setOnDismissListener { listener?.onPermissionDenied() }
            .show()
    }

    companion object {
        fun newInstance(
            permissions: List<String>,
            dialogMessage: String?,
            showLocationDeniedMessage: String?,
            listener: TCSPermissionRequestListener,
            fineLocationOnly: Boolean = false,
            locationDeniedMessage: String? = null,
            dialogTitle: String? = null
        ) = LocationPermissionFragment().also {
            it.permissions = permissions
            it.dialogMessage = dialogMessage
            // The later parameter wins: (null, "X") gives "X", and ("Y", "X") gives "Y".
            it.deniedMessage = locationDeniedMessage ?: showLocationDeniedMessage
            it.listener = listener
            it.fineLocationOnly = fineLocationOnly
            it.dialogTitle = dialogTitle
        }
    }
}
