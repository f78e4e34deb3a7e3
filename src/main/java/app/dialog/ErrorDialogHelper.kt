/*
 * Shows alert dialogs with a message, an OK button and, on request, a Cancel button, each running
 * an optional callback. prepare, dismiss and showMessage do nothing on a null context and
 * otherwise all go through showDialog. prepare and dismiss pass fixed localized texts, and
 * showMessage passes the caller's text.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.resources7.StringResources2
import app.strings2.StringResources

class ErrorDialogHelper : PermissionDialogHost {

    private fun onCancelClicked(onCancel: (() -> Unit)?, dialogInterface: DialogInterface, which: Int) {
        // A null callback becomes an empty lambda, so the click still cancels the dialog. The
        // callback runs before cancel().
        val temp = onCancel ?: {}
        temp.invoke()
        dialogInterface.cancel()
    }

    override fun prepare(context: Context?) {
        if (context == null) {
            return
        }
        showDialog(
            activityContext = context,
            message = StringResources.getInstance().getString2(StringResources2.AzureReloginRequiredMessage)
        )
    }

    /**
     * This shows the no-browser message dialog and does not close any dialog.
     */
    override fun dismiss(context: Context?) {
        if (context == null) {
            return
        }
        showDialog(
            activityContext = context,
            message = StringResources.getInstance().getString2(StringResources2.AzureNoBrowserMessage)
        )
    }

    override fun showDialog(
        activityContext: Context,
        title: String?,
        message: String?,
        showCancelButton: Boolean,
        onOkClick: (() -> Unit)?,
        onCancelClick: (() -> Unit)?
    ) {
        val builder = AlertDialog.Builder(activityContext)
            .setMessage(message)
            .setPositiveButton(StringResources.getInstance().getString2(StringResources2.ButtonOk)) { dialogInterface, which -> onOkClicked(onOkClick, dialogInterface, which) }

        if (showCancelButton) {
            builder.setNegativeButton(StringResources.getInstance().getString2(StringResources2.Cancel)) { dialogInterface, which -> onCancelClicked(onCancelClick, dialogInterface, which) }
        }
        if (title != null) builder.setTitle(title)

        // A Context that is not an Activity, or an Activity that is finishing or destroyed, gets
        // no dialog, so neither callback can ever run.
        val activity = (activityContext as? Activity)
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val dialog = builder.create()
            if (!dialog.isShowing) dialog.show()
        }
    }

    /**
     * Only the callback runs here. Clicking an AlertDialog's positive button closes the dialog on
     * its own.
     */
    private fun onOkClicked(onOk: (() -> Unit)?, dialogInterface: DialogInterface, which: Int) {
        val temp = (onOk ?: {})
        temp.invoke()
    }

    override fun showMessage(context: Context?, message: String?) {
        if (context == null) return
        if (message == null) return

        showDialog(
            activityContext = context,
            message = message
        )
    }
}
