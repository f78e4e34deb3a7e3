/*
 * Lets code use a host's context and ask it to show a dialog.
 */
package app.dialog3

import android.content.Context

interface DialogHost {
    val context: Context
    fun showDialog(dialogType: DialogType, onChoice: (choice: ModulesOrderChoice) -> Unit)
}
