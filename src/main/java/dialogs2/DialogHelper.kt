/*
 * Declares the dialog, progress and observer operations that presenters call, leaving each one to
 * subclasses built on the activity's progress dialog controller.
 */
package dialogs2

import android.app.Activity
import app.ui.dialogs.ProgressDialogController

/**
 * Shows the app's dialogs on top of the given activity.
 */
abstract class DialogHelper(activity: Activity) : ProgressDialogController(activity) {

	abstract fun showProgress(cancelable: Boolean, listener: () -> Unit)
	abstract fun setLoginStateListener(callback: ((Boolean) -> Unit)?)
	abstract fun showMessage(message: String?, listener: () -> Unit)
	abstract fun dismissDialog()
	abstract fun clearDialogs()
	abstract fun showAdviceAppUsageDialog(action: (() -> Unit)? = null)
	/**
	 * Only the title, message and positive label must be given; the dialog is cancelable by
	 * default, and either action may be null, as when a caller supplies just one.
	 */
	abstract fun showDialog(title: String?, message: String?, positive: String?, negative: String? = null, cancelable: Boolean = true, positiveAction: (() -> Unit)? = null, negativeAction: (() -> Unit)? = null)
	abstract fun showUpsellDialog(action: (() -> Unit)?)
	abstract fun showRetryDialog(positiveAction: (() -> Unit)?)
	abstract fun showLogoutDialog(action: (() -> Unit)?)
	abstract fun showRatingDialog(action: (() -> Unit)?)
	abstract fun observeNetworkState(action: (Boolean) -> Unit)
	abstract fun observePermission(action: (Boolean) -> Unit)
	abstract fun observeMessage(action: (String) -> Unit)
}
