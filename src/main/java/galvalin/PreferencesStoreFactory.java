package galvalin;

import android.content.SharedPreferences;

import c10.a_2;

import ry.c_2;

import serialization.ObjectMapper;

/**
 * Each get builds a new PreferencesStorage from whatever the two providers return at that moment,
 * so a single instance is shared only if the providers themselves return the same objects.
 */
public final class PreferencesStoreFactory implements c_2<PreferencesStorage>
{
    private final a_2<SharedPreferences> preferencesProvider;
    private final a_2<ObjectMapper> settingsProvider;

    public PreferencesStoreFactory(final a_2<SharedPreferences> preferencesProvider, final a_2<ObjectMapper> settingsProvider) {
        this.preferencesProvider = preferencesProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PreferencesStoreFactory create(final a_2<SharedPreferences> preferencesProvider, final a_2<ObjectMapper> settingsProvider) {
        return new PreferencesStoreFactory(preferencesProvider, settingsProvider);
    }

    public static PreferencesStorage newInstance(final SharedPreferences sharedPreferences, final ObjectMapper objectMapper) {
        return new PreferencesStorage(sharedPreferences, objectMapper);
    }

    @Override
    public PreferencesStorage get() {
        return newInstance(this.preferencesProvider.get(), this.settingsProvider.get());
    }
}
