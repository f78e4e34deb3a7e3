/*
 * Builds AppPreferences for Dagger from a SharedPreferences and a JsonConverter. Both providers
 * are stored at construction and read only inside get(), whose results go to newInstance.
 * newInstance can also be called directly with objects the caller already has.
 */
package app.preferences;

import android.content.SharedPreferences;

import javax.inject.Provider;

import json.JsonConverter;

import dagger.internal.Factory;

public final class PreferencesStoreFactory implements Factory<AppPreferences> {

    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<JsonConverter> settingsProvider;

    public PreferencesStoreFactory(
            Provider<SharedPreferences> preferencesProvider,
            Provider<JsonConverter> settingsProvider) {
        this.preferencesProvider = preferencesProvider;
        this.settingsProvider = settingsProvider;
    }

    public static PreferencesStoreFactory create(
            Provider<SharedPreferences> preferencesProvider,
            Provider<JsonConverter> settingsProvider) {
        return new PreferencesStoreFactory(preferencesProvider, settingsProvider);
    }

    public static AppPreferences newInstance(SharedPreferences preferences,
                                             JsonConverter settings) {
        return new AppPreferences(preferences, settings);
    }

    @Override
    public AppPreferences get() {
        // The preferences provider is resolved before the converter provider. Each call yields a
        // fresh AppPreferences, and this factory shares nothing between calls.
        return newInstance(
                preferencesProvider.get(),
                settingsProvider.get());
    }
}
