/*
 * Sets up and switches the runtime string locale used by Restring, ViewPump and Reword.
 * Construction registers a lifecycle handler with the process lifecycle from a background
 * coroutine. Call init first: it stores the fallback language, initializes Restring and ViewPump,
 * then applies the initial language. setLanguage turns a language code into a Restring locale,
 * checking it against the repository's supported languages. applyLanguageToWindow applies the
 * current locale again and rewords a window's views, and getStringResource reads one string for
 * the current locale from Restring's repository.
 */
package app.language

import android.app.Application
import android.view.Window
import androidx.appcompat.widget.ContentFrameLayout
import androidx.lifecycle.ProcessLifecycleOwner
import app.coroutines.AppDispatchers
import app.language2.data.LocalDataRepository
import dev.b3nedikt.restring.Restring
import logging.Logger2
import dev.b3nedikt.reword.Reword
import dev.b3nedikt.reword.RewordInterceptor
import dev.b3nedikt.viewpump.ViewPump
import ch.valneza.unitysdk.language.service.MultiLanguageAutoUpdateCycleHandler
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UnityMultiLanguageApi(
    private val lifecycleHandler: MultiLanguageAutoUpdateCycleHandler,
    private val localDataRepository: LocalDataRepository,
    appDispatchers: AppDispatchers
) {

    /**
     * Coroutine scope on the background dispatcher; here it is used only to start the switch to
     * the main thread for observer registration.
     */
    private val scope = CoroutineScope(appDispatchers.background())

    init {
        registerLifecycleObserver()
    }

    private fun registerLifecycleObserver() {
        // Launched from the background scope, so it may finish after the constructor returns; the
        // lifecycle takes observers on the main thread only.
        scope.launch {
            withContext(Dispatchers.Main) { ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleHandler) }
        }
    }

    fun init(application: Application, initialLanguage: String, fallbackLanguage: String? = null) {
        // The fallback language is stored before Restring is set up, so the repository holds it by
        // the time setLanguage runs below.
        localDataRepository.setFallbackLanguage(fallbackLanguage)

        Restring.init(application)

        // Registers the Reword interceptor with ViewPump so inflated views go through Reword's
        // text handling.
        ViewPump.init(RewordInterceptor)

        setLanguage(initialLanguage)
    }

    fun setLanguage(language: String?) {
        when {
            // case request to use the default language
            language == null -> Restring.locale = LocaleContextWrapper.getDefaultLocale()

            // update the locale
            else -> {
                // Lowercasing with Locale.ENGLISH keeps the result independent of the device
                // locale; for example "DE" becomes "de", and if "de" is supported the locale
                // becomes Locale("de").
                val targetLanguage = language.lowercase(Locale.ENGLISH)

                if (localDataRepository.getSupportedLanguages().contains(targetLanguage)) {
                    Restring.locale = Locale(targetLanguage)
                } else if (localDataRepository.getSupportedLanguages().isNotEmpty()) {
                    Restring.locale = LocaleContextWrapper.getDefaultLocale()
                }
            }
        }
    }

    fun applyLanguageToWindow(window: Window) {
        try {
            // Re-validates the current locale against the supported list; the default locale's
            // language is "default", which maps back to the default locale unless "default" is
            // listed as supported.
            setLanguage(Restring.locale.language)

            val contentView: ContentFrameLayout = window.decorView.findViewById(android.R.id.content)

            // Reword walks the content view tree and refreshes its texts for the locale set just
            // above.
            Reword.reword(contentView)
        } catch (throwable: Throwable) {
            // Any failure is logged and swallowed, so a rewording error never propagates to the
            // caller.
            Logger2.instance.logError(throwable)
        }
    }

    fun getStringResource(stringResName: String): String? {
        val tempLocale = Restring.locale
        val m = Restring.stringRepository.strings
        // Unchecked cast of Restring's per-locale string map; the result is null when no strings
        // exist for the locale or when the name is missing.
        val dmap= m[tempLocale] as Map<String, CharSequence>?
        return dmap?.get(stringResName)?.toString()
    }

    /**
     * Lets callers obtain the shared UnityMultiLanguageApi without creating it themselves.
     */
    interface UnityMultiLanguageApiProvider {
        fun getInstance(): UnityMultiLanguageApi
    }
}
