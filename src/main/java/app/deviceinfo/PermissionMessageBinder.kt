/*
 * Fills a TextView with the localized permission message and turns the settings placeholder into a
 * clickable link that runs the given listener.
 */
package app.deviceinfo

import android.widget.TextView
import app.strings2.StringResources
import com.valneZa.tcs.R
import ui.util.setClickableText

class PermissionMessageBinder {
    
    fun bindSettingsLink(view: TextView?, settingsClickListener: () -> Unit) {
        // Both strings come from the shared StringResources singleton rather than from an injected
        // provider.
        val messageText = StringResources.getInstance().getString2(R.string.GiveAuthorizationPermissionMessage)
        val settingsText = StringResources.getInstance().getString2(R.string.Settings)
        // Both placeholder spellings are replaced by the localized "Settings" link text
        view.setClickableText(
            messageText
                .replace("<settings>", settingsText)
                .replace("\$settings\$", settingsText),
            settingsText
        ) { settingsClickListener() }
    }
}
