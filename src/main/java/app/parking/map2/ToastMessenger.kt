package app.parking.map2

import android.content.Context
import android.widget.Toast
import app.strings2.StringResources

/**
 * Shows toasts using the parking feature's string provider.
 */
class ToastMessenger(
    private val context: Context,
    private val stringsProvider: StringResources
) {

    /**
     * The string reference is resolved through the injected provider, not the context's resources.
     */
    fun showToast(stringRef: Int) {
        Toast.makeText(context, stringsProvider.getString(stringRef), Toast.LENGTH_SHORT).show()
    }

}
