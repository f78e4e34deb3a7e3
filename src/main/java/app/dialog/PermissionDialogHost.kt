package app.dialog

import android.content.Context

/**
 * Dialogs of the login flow: the relogin message (prepare), the missing browser message (dismiss),
 * a plain message and a general OK/cancel dialog.
 */
interface PermissionDialogHost {
    fun prepare(context: Context?)

    fun dismiss(context: Context?)

    fun showDialog(
        activityContext: Context,
        title: String? = null,
        message: String,
        showCancelButton: Boolean = false,
        onOkClick: (() -> Unit)? = null,
        onCancelClick: (() -> Unit)? = null
    )

    fun showMessage(context: Context?, message: String?)
}
