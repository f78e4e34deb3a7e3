/*
 * Supplies NotBackupAppPreferences objects to Dagger, each built around the SharedPreferences that
 * the single stored provider returns when get() is called.
 */
package app.preferences;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CacheStoreFactory implements Factory<NotBackupAppPreferences> {

    private final Provider<SharedPreferences> preferencesProvider;

    public CacheStoreFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static CacheStoreFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new CacheStoreFactory(preferencesProvider);
    }

    public static NotBackupAppPreferences newInstance(SharedPreferences preferences) {
        return new NotBackupAppPreferences(preferences);
    }

    @Override
    public NotBackupAppPreferences get() {
        // On every call a new NotBackupAppPreferences wraps whatever SharedPreferences the
        // provider yields at that moment.
        return newInstance(preferencesProvider.get());
    }
}
