/*
 * get() resolves a PreferencesStorage from the provider and feeds it to
 * TCSSDKModule.providePreferenceManager via the static provide. The static method also serves
 * callers that already hold the storage, and it rejects a null result.
 */
package app.di7;

import preferences.PreferenceManager;
import galvalin.PreferencesStorage;
import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes PreferencesStorage as PreferenceManager through TCSSDKModule.
 */
public final class PreferenceManagerFactory implements Factory<PreferenceManager> {
  private final TCSSDKModule module;

  private final Provider<PreferencesStorage> provider;

  public PreferenceManagerFactory(TCSSDKModule module, Provider<PreferencesStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Resolves the storage on each call; any reuse of the same PreferencesStorage comes from the
   * provider's binding.
   */
  @Override
  public PreferenceManager get() {
    return provide(module, provider.get());
  }

  public static PreferenceManagerFactory create(TCSSDKModule module,
      Provider<PreferencesStorage> provider) {
    return new PreferenceManagerFactory(module, provider)
        ;
  }

  /**
   * The parameter is named preferencesStorage but carries a PreferencesStorage; a null result
   * throws NullPointerException.
   */
  public static PreferenceManager provide(TCSSDKModule module,
      PreferencesStorage preferencesStorage) {
    return Preconditions.checkNotNullFromProvides(
        module.providePreferenceManager(preferencesStorage));
  }
}
