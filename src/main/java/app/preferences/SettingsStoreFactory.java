/*
 * Builds ModuleStatePreferences for Dagger from a SharedPreferences and a JsonConverter. The
 * providers are stored at construction and resolved in get(), and their values are forwarded to
 * the static newInstance.
 */
package app.preferences;

import android.content.SharedPreferences;

import javax.inject.Provider;

import json.JsonConverter;

import dagger.internal.Factory;

public final class SettingsStoreFactory implements Factory<ModuleStatePreferences> {

    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<JsonConverter> settingsProvider;

    public SettingsStoreFactory(
            Provider<SharedPreferences> preferencesProvider,
            Provider<JsonConverter> settingsProvider) {
        this.preferencesProvider = preferencesProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SettingsStoreFactory create(
            Provider<SharedPreferences> preferencesProvider,
            Provider<JsonConverter> settingsProvider) {
        return new SettingsStoreFactory(preferencesProvider, settingsProvider);
    }

    /**
     * Usable without Dagger when both objects already exist. It performs no checks and constructs
     * a new ModuleStatePreferences each time.
     */
    public static ModuleStatePreferences newInstance(SharedPreferences preferences,
                                                     JsonConverter settings) {
        return new ModuleStatePreferences(preferences, settings);
    }

    @Override
    public ModuleStatePreferences get() {
        // The preferences provider is queried before the converter provider, once per call.
        return newInstance(
                preferencesProvider.get(),
                settingsProvider.get());
    }
}
