/*
 * Keeps one indeterminate progress dialog per activity and offers cancelable and non-cancelable
 * ways to show it, plus a way to hide it. Both public show methods lead into showProgress. It does
 * nothing while the activity is finishing or destroyed, or while the dialog is already showing. In
 * that case a second call keeps the first message and cancel callback.
 */
package app.ui.dialogs

import android.app.Activity
import android.app.ProgressDialog
import app.resources7.StringResources2
import app.strings2.StringResources

abstract class ProgressDialogController(private val activity: Activity) {
    /**
     * Created once with the activity, and then reused for every show and hide.
     */
    private var progressDialog: ProgressDialog = ProgressDialog(activity)

    private fun showProgress(cancelable: Boolean, message: String?, onCancel: (() -> Unit)?) {
        if (activity.isFinishing) {
            return
        }

        if (!progressDialog.isShowing && !activity.isFinishing && !activity.isDestroyed) {
            // A null message falls back to the localized loading string.
            progressDialog.setMessage(message ?:  StringResources.getInstance().getString2(StringResources2.ProgressViewLoading))
            progressDialog.setIndeterminate(true)
            progressDialog.setCancelable(cancelable)
            // The callback runs only when the dialog is cancelled; dismissing it through
            // hideProgress does not trigger it.
            progressDialog.setOnCancelListener {
                onCancel?.invoke()
            }
            progressDialog.show()
        }
    }

    fun hideProgress() {
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    fun showNonCancelableProgressDialog(message: String? = null, onCancel: (() -> Unit)? = null) {
        showProgress(false, message, onCancel)
    }

    fun showProgressDialog(message: String? = null, onCancel: (() -> Unit)? = null) {
        showProgress(true, message, onCancel)
    }
}
