/*
 * Shows yes/no confirmation dialogs and single-button message dialogs, on top of the progress
 * dialog support it inherits. Confirmation dialogs are built and shown straight away on the
 * calling thread. Message dialogs are posted through the handler helper, which first hides any
 * progress dialog and skips showing when the activity is finishing.
 */
package app.ui.dialogs

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import app.resources7.StringResources2
import app.permissions.requestNotificationPermission
import app.strings2.StringResources
import app.utils.BaseHandlerHelper

open class AlertDialogController(private val activity: Activity, private val handlerUtils: BaseHandlerHelper) : ProgressDialogController(
    activity) {

    /**
     * Button labels default to the localized yes and no strings. Only the positive button runs the
     * callback; the negative button has a null listener, so it just closes the dialog as
     * AlertDialog does by default.
     */
    fun showAlertDialog(title: String = "", message: String, positiveButton: String = StringResources.getInstance().getString2(
        StringResources2.AlertButtonYes2), negativeButton: String = StringResources.getInstance().getString2(
        StringResources2.AlertButtonNo), positiveClick: () -> Unit) {
        val dialog = activity.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(title).setMessage(message).setPositiveButton(positiveButton) { di, _ ->
                positiveClick()
            }.setNegativeButton(negativeButton, null)

            builder.create()
        }
        // Unlike showMessageDialog, this neither checks isFinishing nor hides a progress dialog.
        dialog.show()
    }

    fun showMessageDialog(message: String) {
        val dialogBuilder = AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(StringResources.getInstance().getString2(StringResources2.ButtonOk)) { di, _ ->
                    di.dismiss()
                }
        showDialogOnMain(dialogBuilder)
    }

    fun requestNotificationPermission(notificationPermission: ActivityResultLauncher<String>) {
        // The two-argument call resolves to the imported top-level function, not to this
        // one-argument member, so it does not recurse.
        requestNotificationPermission(activity, notificationPermission)

    }

    private fun showDialogOnMain(dialogBuilder: AlertDialog.Builder) {
        handlerUtils.post {
            // The dialog is created inside the posted action, so creation, hiding the progress
            // dialog and showing it all run where the handler helper runs them.
            val dialog: AlertDialog = dialogBuilder.create()
            hideProgress()
            if (!activity.isFinishing) {
                dialog.show()
            }
        }
    }
}
