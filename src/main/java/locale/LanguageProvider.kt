/*
 * Returns the framework LocaleManager's selected language for the wrapped activity.
 */
package locale

import android.app.Activity
import ch.tcs.android.tcsframework.misc.language.LocaleManager

class LanguageProvider(private val activity: Activity) {
    fun getSelectedLanguage() = LocaleManager.getSelectedLanguage(activity)
}
