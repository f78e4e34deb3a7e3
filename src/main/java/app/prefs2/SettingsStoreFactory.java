/*
 * Creates a PreferencesStorage directly from a Context and a SharedPreferences, with no module in
 * between. get() resolves both providers and passes the values to the static provide.
 */
package app.prefs2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<PreferencesStorage> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public SettingsStoreFactory(Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The context is resolved before the preferences, and each call constructs a new
   * PreferencesStorage.
   */
  @Override
  public PreferencesStorage get() {
    return provide(contextProvider.get(), preferencesProvider.get());
  }

  public static SettingsStoreFactory create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new SettingsStoreFactory(
        contextProvider,
        preferencesProvider)
        ;
  }

  /**
   * Uses the constructor directly, so no null check is needed, because new never yields null.
   * Whatever the providers return, null included, reaches the constructor unchecked.
   */
  public static PreferencesStorage provide(Context context, SharedPreferences preferences) {
    return new PreferencesStorage(context, preferences);
  }
}
