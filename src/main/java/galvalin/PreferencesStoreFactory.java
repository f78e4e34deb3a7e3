/*
 * Supplies a PreferencesStorage for Dagger from a SharedPreferences provider and an ObjectMapper
 * provider. get resolves both providers and passes the values to newInstance. newInstance can also
 * be called directly with values already in hand.
 */
package galvalin;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import serialization.ObjectMapper;

public final class PreferencesStoreFactory implements Factory<PreferencesStorage>
{
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<ObjectMapper> converterProvider;

    /**
     * Stores the providers only. Nothing is resolved until get.
     */
    public PreferencesStoreFactory(final Provider<SharedPreferences> preferencesProvider, final Provider<ObjectMapper> converterProvider) {
        this.preferencesProvider = preferencesProvider;
        this.converterProvider = converterProvider;
    }

    public static PreferencesStoreFactory create(final Provider<SharedPreferences> preferencesProvider, final Provider<ObjectMapper> converterProvider) {
        return new PreferencesStoreFactory(preferencesProvider, converterProvider);
    }

    public static PreferencesStorage newInstance(final SharedPreferences sharedPreferences, final ObjectMapper objectMapper) {
        return new PreferencesStorage(sharedPreferences, objectMapper);
    }

    @Override
    public PreferencesStorage get() {
        // No caching happens here: every call builds a new PreferencesStorage from whatever the
        // two providers return at that moment.
        return newInstance(this.preferencesProvider.get(), this.converterProvider.get());
    }
}
