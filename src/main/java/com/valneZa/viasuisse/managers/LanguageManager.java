/*
 * Chooses and applies the app's UI language, limited to "de", "fr" and "it", with "de" as the
 * fallback. The choice is cached in currentLanguage and saved through LanguagePreference.
 * setApplicationLanguage takes the saved value or, on first launch, the device locale, and passes
 * it to changeLanguage. changeLanguage normalises the value and updates both the default Locale
 * and the application resources' configuration.
 */
package com.valneZa.viasuisse.managers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.valneZa.viasuisse.ViasuisseApplication;
import com.valneZa.viasuisse.misc.preferences.LanguagePreference;

import java.util.Locale;

public class LanguageManager {

    public static final String LANGUAGE_DE = "de";
    public static final String LANGUAGE_FR = "fr";
    public static final String LANGUAGE_IT = "it";
    private final LanguagePreference languagePreference;

    private static LanguageManager instance;
    private Context context;
    private String currentLanguage;

    public static synchronized LanguageManager getInstance() {
        if (instance == null) {
            instance = new LanguageManager(new LanguagePreference());
        }
        return instance;
    }

    private LanguageManager(LanguagePreference languagePreference) {
        this.context = ViasuisseApplication.get();
        this.languagePreference = languagePreference;
    }

    /**
     * Reads the saved language once, falling back to "de", and caches it. Later changes arrive
     * only through updateLanguagePreferences.
     */
    public String getCurrentLanguage() {
        if (currentLanguage == null) {
            currentLanguage = languagePreference.getSelectedLanguage(LANGUAGE_DE);
        }
        return currentLanguage;
    }

    public void setApplicationLanguage() {

        // get saved language
        String defaultLanguage = languagePreference.getSelectedLanguage(null);

        // no saved language yet (first launch after installation)
        if (defaultLanguage == null) {
            // get default application language
            Resources resources = context.getResources();
            Configuration conf = resources.getConfiguration();
            Locale current = conf.locale;
            // Example: a device set to "en" is not one of the three supported languages, so "de"
            // is used; "fr" stays "fr".
            defaultLanguage = current.getLanguage();

            if (!defaultLanguage.equalsIgnoreCase(LANGUAGE_IT) && !defaultLanguage.equalsIgnoreCase(LANGUAGE_DE) &&
                    !defaultLanguage.equalsIgnoreCase(LANGUAGE_FR)) {
                defaultLanguage = LANGUAGE_DE;
            }
        }
        else {
            // A saved language is read through getCurrentLanguage, so an already cached value wins
            // over the stored preference.
            defaultLanguage = getCurrentLanguage();
        }

        changeLanguage(defaultLanguage);

    }

    /**
     * Matching ignores case, and any other value, including an empty string, becomes "de". A null
     * argument throws a NullPointerException.
     */
    public void changeLanguage(String defaultLanguage) {
        if (defaultLanguage.equalsIgnoreCase(LANGUAGE_IT)) {
            setDefaultLanguage(LanguageManager.LANGUAGE_IT);
        } else if (defaultLanguage.equalsIgnoreCase(LANGUAGE_FR)) {
            setDefaultLanguage(LanguageManager.LANGUAGE_FR);
        } else {
            setDefaultLanguage(LanguageManager.LANGUAGE_DE);
        }
    }

    private void setDefaultLanguage(String defaultLanguage) {
        // Sets the JVM default Locale first, then changes the locale on the application resources'
        // Configuration, so resources loaded afterwards through this context use the new language.
        Locale myLocale = new Locale(defaultLanguage);
        // set the locale to the new value
        Locale.setDefault(myLocale);
        // get the current configuration object
        Configuration config = context.getResources().getConfiguration();
        // set the locale to the new value
        config.locale = myLocale;
        // update the configuration of the app to the new locale
        context.getResources().updateConfiguration(config,
                context.getResources().getDisplayMetrics());

        updateLanguagePreferences(defaultLanguage);
    }

    private void updateLanguagePreferences(final String defaultLanguage) {
        // Writes the preference only when the language actually changes, so calling it again with
        // the same value does nothing.
        if (currentLanguage == null || !currentLanguage.equals(defaultLanguage)) {
            languagePreference.saveSelectedLanguage(defaultLanguage);
            currentLanguage = defaultLanguage;
        }
    }
}
