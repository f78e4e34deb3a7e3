package app.language

import android.content.Context
import android.content.ContextWrapper
import android.view.Display
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import java.util.Locale
import dev.b3nedikt.restring.Restring

class LocaleContextWrapper {
    companion object {
        /**
         * Marker locale meaning "no specific language"; setLanguage falls back to it.
         */
        private val defaultLocale = Locale("default")

        fun getDefaultLocale(): Locale = defaultLocale

        /**
         * Hands wrapContext to ViewPumpAppCompatDelegate so contexts created through the delegate get the locale
         * wrapping.
         */
        fun createDelegate(baseDelegate: AppCompatDelegate, baseContext: Context): AppCompatDelegate =
            ViewPumpAppCompatDelegate(baseDelegate, baseContext, ::wrapContext)

        /**
         * The display guard is applied first, so the language helper always wraps a context whose
         * getDisplay cannot throw UnsupportedOperationException.
         */
        fun wrapContext(context: Context): Context {
            return Restring.wrapContext(SafeDisplayContextWrapper(context))
        }

        // Returns no display instead of failing when the wrapped context cannot provide one
        class SafeDisplayContextWrapper(context: Context?) : ContextWrapper(context) {

            override fun getDisplay(): Display? = try {
                super.getDisplay()
            } catch (e: UnsupportedOperationException) {
                null
            }
        }
    }
}
