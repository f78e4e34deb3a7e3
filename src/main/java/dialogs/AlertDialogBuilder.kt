/*
 * Adds one chainable setter to the AppCompat dialog builder.
 */
package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The app's alert dialog builder: an AppCompat alert dialog whose message is given with withMessage.
 */
class AlertDialogBuilder(context: Context) : AlertDialog.Builder(context) {

    /**
     * apply returns this builder typed as AlertDialogBuilder, unlike setMessage, so any calls
     * chained after it keep this type.
     */
    fun withMessage(message: CharSequence?): AlertDialogBuilder = apply { setMessage(message) }
}
