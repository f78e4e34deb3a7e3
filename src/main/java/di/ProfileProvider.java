/*
 * Exposes NotBackupAppPreferences under the NotBackupPreferencesContract type by passing it
 * through AppModule.providePreferenceManager. get() resolves the preferences from the injected
 * Provider. The static provideProfile calls the module and throws NullPointerException if it
 * returns null.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.contracts.NotBackupPreferencesContract;
import app.preferences.NotBackupAppPreferences;

public final class ProfileProvider implements Factory<NotBackupPreferencesContract> {
  private final AppModule module;

  private final Provider<NotBackupAppPreferences> provider;

  public ProfileProvider(AppModule module,
      Provider<NotBackupAppPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProfileProvider create(AppModule module,
      Provider<NotBackupAppPreferences> provider) {
    return new ProfileProvider(module, provider);
  }

  /**
   * StorageProvider in this package takes a Provider of the contract type produced here.
   */
  public static NotBackupPreferencesContract provideProfile(AppModule instance,
      NotBackupAppPreferences appPreferences) {
    return Preconditions.checkNotNull(instance.providePreferenceManager(appPreferences));
  }

  @Override
  public NotBackupPreferencesContract get() {
    return provideProfile(module, provider.get());
  }
}
