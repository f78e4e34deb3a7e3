package galvalin;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import serialization.ObjectMapper;

/**
 * Each get builds a new PreferencesStorage from whatever the two providers return at that moment,
 * so a single instance is shared only if the providers themselves return the same objects.
 */
public final class PreferencesStoreFactory implements Factory<PreferencesStorage>
{
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<ObjectMapper> settingsProvider;

    public PreferencesStoreFactory(final Provider<SharedPreferences> preferencesProvider, final Provider<ObjectMapper> settingsProvider) {
        this.preferencesProvider = preferencesProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PreferencesStoreFactory create(final Provider<SharedPreferences> preferencesProvider, final Provider<ObjectMapper> settingsProvider) {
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
