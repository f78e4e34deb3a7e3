/*
 * Returns the language that LocaleManager reports as selected for the given context.
 */
package app.eventui

import android.content.Context
import ch.tcs.android.tcsframework.misc.language.LocaleManager

class LanguageProvider(private val context: Context) {
    fun getLanguage(): String = LocaleManager.getSelectedLanguage(context)
}
