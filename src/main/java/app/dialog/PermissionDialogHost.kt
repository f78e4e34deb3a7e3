/*
 * Hides, shows and dismisses the framework's dialogs for a context; showDialog has no title and no
 * cancel button by default, and both click callbacks are optional.
 */
package app.dialog

import android.content.Context

/**
 * Shows the framework's dialogs: the relogin and no-browser messages, plain messages, and questions with OK and an
 * optional cancel button.
 */
interface PermissionDialogHost {
    fun prepare(context: Context?)

    fun dismiss(context: Context?)

    fun showDialog(
        activityContext: Context,
        title: String? = null,
        message: String?,
        showCancelButton: Boolean = false,
        onOkClick: (() -> Unit)? = null,
        onCancelClick: (() -> Unit)? = null
    )

    fun showMessage(context: Context?, message: String?)
}
