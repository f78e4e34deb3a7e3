package app.parking.map2

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.MessageDialogFragment
import app.dialogs.MultiItemDialogFragment
import app.resources7.StringResources2
import app.strings2.StringResources
import java.util.ArrayList

/**
 * Shows dialogs and forwards their user actions.
 */
class DialogPresenter(
    private val activity: Activity
) {

    /**
     * One instance is reused by every loading call, so at most one progress dialog shows at a time
     * for this presenter.
     */
    private var progressDialog = ProgressDialog(activity)

    fun getActivity(): Activity = activity

    /**
     * Dismisses an already showing dialog without crashing after the host activity was destroyed.
     */
    private fun dismissSafely(dialog: Dialog) {
        // Dismissing after the activity is destroyed, or when nothing is showing, is skipped; any
        // exception from dismiss is swallowed.
        if (dialog.isShowing && !activity.isDestroyed) {
            try {
                dialog.dismiss()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Shows a native alert dialog with positive and negative buttons.
     */
    fun showAlertDialog(
        title: String? = "",
        message: String,
        positiveButton: String? = StringResources.getInstance().getString(StringResources2.AlertButtonYes2),
        negativeButton: String? = StringResources.getInstance().getString(StringResources2.AlertButtonNo),
        positiveClick: (() -> Unit)?
    ) {
        // The negative button has no handler and only closes the dialog; positiveClick runs on
        // confirm only.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton) { dialog, _ -> positiveClick?.invoke() }
            .setNegativeButton(negativeButton, null)
            .create().show()
    }

    /**
     * Shows a shared progress dialog when the activity is still available.
     */
    private fun showProgressDialog(
        isCancelable: Boolean,
        _message: String?,
        onCancel: (() -> Unit)?
    ) {
        // A finishing activity cannot host a new window, so the request is dropped without showing
        // anything.
        if (activity.isFinishing) return
        // A second request while one is visible is ignored, keeping the first message and cancel
        // handler.
        if (progressDialog.isShowing) return

        // A null message falls back to the shared loading text.
        val message = _message
            ?: StringResources.getInstance().getString(StringResources2.ProgressViewLoading)

        progressDialog.setMessage(message)
        progressDialog.isIndeterminate = true
        progressDialog.setCancelable(isCancelable)

        // The listener is replaced on every show, so only the latest onCancel runs; it fires only
        // when the dialog is cancelable and the user cancels.
        progressDialog.setOnCancelListener { onCancel?.invoke() }
        progressDialog.show()
    }

    /**
     * Dismisses the shared progress dialog safely.
     */
    fun dismissProgress() {
        dismissSafely(progressDialog)
    }

    /**
     * Shows a non-cancelable shared loading dialog.
     */
    fun showLoading(message: String? = null, onCancel: (() -> Unit)? = null) {
        showProgressDialog(false, message, onCancel)
    }

    /**
     * Shows a cancelable shared loading dialog.
     */
    fun showCancelableLoading(message: String? = null, onCancel: (() -> Unit)? = null) {
        showProgressDialog(true, message, onCancel)
    }

    /**
     * Shows a fragment-based message dialog with optional custom content.
     */
    fun showFragmentDialog(
        title: String? = null,
        message: String? = null,
        view: View? = null,
        positiveButton: String? = null,
        negativeButton: String? = null,
        positiveClick: (() -> Unit)? = null,
        negativeClick: (() -> Unit)? = null
    ) {
        val dialog = MessageDialogFragment.newInstance(
            title,
            message,
            positiveButton,
            negativeButton
        )
        dialog.setPositiveAction(positiveClick)
        dialog.setNegativeAction(negativeClick)
        dialog.setCustomView(view)

        val act = activity
        // Fragment dialogs need a support fragment manager; on a plain Activity or a finishing one
        // nothing is shown and the callbacks never run.
        if (act is AppCompatActivity && !act.isFinishing) {
            dialog.show(act.supportFragmentManager, "Dialog")
        }
    }

    /**
     * Shows a selectable list dialog and routes the chosen item index back.
     */
    fun showListDialog(items: ArrayList<String>, cancelAction: (() -> Unit)?, itemAction: ((Int) -> Unit)?) {
        val dialog = MultiItemDialogFragment.newInstance(items)
        dialog.setCancelAction(cancelAction)
        dialog.setItemAction(itemAction)

        // Same host check as for message dialogs: no AppCompatActivity, no dialog.
        val act = activity
        if (act is AppCompatActivity && !act.isFinishing) {
            dialog.show(act.supportFragmentManager, "Dialog")
        }
    }

    /**
     * Shows an alert dialog limited to a message and optional confirmation action.
     */
    fun showMessageDialog(
        title: String = "",
        message: String,
        positiveButton: String = StringResources.getInstance().getString(StringResources2.ButtonOk),
        positiveClick: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton) { dialog, _ -> positiveClick?.invoke() }
            .create().show()
    }

}
