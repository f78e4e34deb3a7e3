package ch.tcs.android.tcsframework.misc.language

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.view.Window
import app.language.UnityMultiLanguageApi
import app.prefs.PreferenceNames
import java.util.Locale

/** use this class to manage all possible languages the sdk can support and if some other language than these 3 are set the default language (DE) is chosen as fallback */
class LocaleManager {
    /**
     * State is process-wide: currentLocale caches the stored language so reads after the first
     * skip SharedPreferences, and unityLanguage must be set by init before onAppLanguageChanged,
     * init or refreshUI use it.
     */
    companion object {

        private const val LANGUAGE_TYPE             = "language_type"
        private var currentLocale: String?          = null
        private lateinit var unityLanguage: UnityMultiLanguageApi

        /**
         * Any value other than French or Italian, including unknown codes, falls back to German;
         * matching ignores case.
         */
        private fun changeLanguage(context: Context, defaultLanguage: String): Context {
            return when {
                defaultLanguage.equals(LANGUAGE_FRENCH, true) -> updateResources(context, LANGUAGE_FRENCH)
                defaultLanguage.equals(LANGUAGE_ITALIAN, true) -> updateResources(context, LANGUAGE_ITALIAN)
                else -> updateResources(context, LANGUAGE_GERMAN)
            }
        }

        private fun updateLanguagePreferences(context: Context, language: String) {
            // The cache is compared first so an unchanged language causes no preference write.
            if (currentLocale == null || currentLocale != language) {
                currentLocale = language
                val editor = getPreferences(context).edit()
                editor.putString(LANGUAGE_TYPE, currentLocale)
                editor.apply()
            }
        }

        /**
         * Both the returned context and the passed context's resources get the new locale, so
         * callers holding either see the change.
         */
        @SuppressLint("AppBundleLocaleChanges")
        private fun updateResources(context: Context, language: String): Context {
            //first of all we save the chosen language in the preferences
            updateLanguagePreferences(context, language)

            //then we apply the language as default locale and to the resources configuration
            val locale = Locale(language, COUNTRY_CODE)
            // Sets the JVM-wide default locale, which also affects formatting done outside Android
            // resources.
            Locale.setDefault(locale)

            val resources = context.resources

            // A copy is edited so the original configuration object is not changed in place before
            // updateConfiguration.
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)

            val resultContext = context.createConfigurationContext(configuration)

            context.resources.updateConfiguration(configuration, context.resources.displayMetrics)

            return resultContext
        }

        /**
         * Returns German when nothing was stored yet, and caches whatever it read.
         */
        fun getSelectedLanguage(context: Context): String {
            if(currentLocale == null) {
                currentLocale = getPreferences(context).getString(LANGUAGE_TYPE, LANGUAGE_GERMAN)
            }
            return currentLocale!!
        }

        /**
         * Order matters: unityLanguage must be assigned before initUnityLanguage reads it.
         */
        fun init(application: Application, unityMultiLanguageApi: UnityMultiLanguageApi) {
            LocaleManager.unityLanguage = unityMultiLanguageApi
            initUnityLanguage(application)
            setApplicationLanguage(application)
        }

        /**
         * changeLanguage already stores the normalised code; this second call stores the raw
         * value, so an unsupported code such as "en" ends up persisted while German resources are
         * shown.
         */
        fun onAppLanguageChanged(context: Context, language: String) {
            changeLanguage(context, language)
            updateLanguagePreferences(context, language)
            unityLanguage.setLanguage(language)
        }

        /**
         * With no stored language the device's first locale decides, so a first launch on a French
         * phone selects French.
         */
        fun setApplicationLanguage(context: Context): Context {
            var language: String? = getPreferences(context).getString(LANGUAGE_TYPE, null)

            language = if (language == null) {
                val configuration = context.resources.configuration
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    configuration.locales.get(0).language
                } else {
                    configuration.locale.language
                }
            } else {
                getSelectedLanguage(context)
            }

            return if (language.equals(LANGUAGE_FRENCH, true)) {
                changeLanguage(context, LANGUAGE_FRENCH)
            } else if (language.equals(LANGUAGE_GERMAN, true)) {
                changeLanguage(context, LANGUAGE_GERMAN)
            } else if (language.equals(LANGUAGE_ITALIAN, true)) {
                changeLanguage(context, LANGUAGE_ITALIAN)
            } else {//set the default Language, in Switzerland this is German
                changeLanguage(context, LANGUAGE_GERMAN)
            }
        }

        /**
         * All language state lives in the shared preference file named by PreferenceNames.
         */
        private fun getPreferences(context: Context): SharedPreferences = context.getSharedPreferences(PreferenceNames.preferenceName, Context.MODE_PRIVATE)

        private fun initUnityLanguage(application: Application) {
            unityLanguage.init(application, getSelectedLanguage(application))
        }

        /**
         * A null window is ignored rather than failing.
         */
        fun refreshUI(window: Window?) {
            window?.let { unityLanguage.applyLanguageToWindow(it) }
        }

        /** The country code supported by the sdk (CH) */
        const val COUNTRY_CODE      = "ch"
        /** the supported language are German (Deutsch - DE), French (Français -FR) and Italian (Italiano - IT) and to be extended if needed (add here the resource folders) */
        private const val LANGUAGE_ITALIAN      = "it"
        private const val LANGUAGE_FRENCH       = "fr"
        const val LANGUAGE_GERMAN       = "de"
    }
}
