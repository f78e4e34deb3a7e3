/*
 * Shows a one-button message dialog on top of the progress handling in ProgressDialogController.
 * showMessage builds the dialog with a localized OK label. showDialog then does the creating, the
 * hiding of progress and the showing inside a block posted through handlerUtils.
 */
package app.dialog2

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.resources7.StringResources2
import app.strings2.StringResources as AppStrings
import app.ui.dialogs.ProgressDialogController
import app.utils.BaseHandlerHelper

class AlertDialogHelper(
    private val activity: Activity,
    private val handlerUtils: BaseHandlerHelper
) : ProgressDialogController(activity) {

    fun showMessage(message: String) {
        val dialogBuilder = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(
                AppStrings.getInstance().getString(
                    StringResources2.ButtonOk
                )
            ) { dialog, which -> dismissDialog(dialog, which) }

        showDialog(dialogBuilder)
    }

    private fun showDialog(dialogBuilder: AlertDialog.Builder) {
        handlerUtils.post {
            val alertDialog = dialogBuilder.create()
            hideProgress()
            // The activity may be finishing by the time the posted block runs. In that case the
            // dialog is never shown, but progress is still hidden.
            if (!activity.isFinishing()) {
                alertDialog.show()
            }
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
