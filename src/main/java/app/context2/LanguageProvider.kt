/*
 * Reads the selected language for the given Android context through LocaleManager, on demand.
 */
package app.context2

import android.content.Context
import ch.tcs.android.tcsframework.misc.language.LocaleManager

class LanguageProvider(private val context: Context) {
    fun getLanguage() = LocaleManager.getSelectedLanguage(context)

    companion object
}
