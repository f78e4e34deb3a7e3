/*
 * Shows dialogs on behalf of one activity. One is a confirm dialog built as a fragment with
 * optional texts and callbacks. The other is a plain list of choices with a cancel button.
 */
package app.eventui

import android.app.Activity
import android.app.ProgressDialog
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.injection2.ConfirmDialogFragment
import app.resources7.StringResources2

class DialogHelper(private val activity: Activity) {

    private var progressDialog = ProgressDialog(activity)

    fun showConfirmDialog(
        title: String? = null,
        message: String? = null,
        positiveText: String? = null,
        negativeText: String? = null,
        positiveCallback: (() -> Unit)? = null,
        negativeCallback: (() -> Unit)? = null
    ) {
        val dialog = ConfirmDialogFragment.newInstance(
            title,
            message,
            positiveText,
            negativeText
        ).apply {
            // Either callback may be null, in which case that button runs no caller code.
            setPositiveCallback(positiveCallback)
            setNegativeCallback(negativeCallback)
        }
        // The fragment needs a support fragment manager, so on an activity that is not an
        // AppCompatActivity nothing is shown and neither callback ever fires.
        if(activity is AppCompatActivity)
            dialog.show(activity.supportFragmentManager, "Dialog")
    }
    fun showSingleChoice(items: List<String>, onItemSelected: (Int) -> Unit) {
        // which is the zero-based index of the tapped entry in items; the cancel button has no
        // listener and only closes the list.
        AlertDialog.Builder(activity)
            .setItems(items.toTypedArray()) { _, which -> onItemSelected(which) }
            .setNegativeButton(StringResources2.Cancel, null)
            .create()
            .show()
    }
}
