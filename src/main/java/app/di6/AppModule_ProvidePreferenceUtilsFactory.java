/*
 * Builds the ServerNamesProvider by passing the not-backed-up preferences contract to
 * AppModule.providePreferenceUtils. The preferences are fetched from their Provider on each get(),
 * and every get() calls the module anew; the static create() and providePreferenceUtils() run the
 * same steps without a factory instance.
 */
package app.di6;

import app.contracts.NotBackupPreferencesContract;
import app.deviceinfo.ServerNamesProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the ServerNamesProvider over the not-backed-up preferences.
 */
public final class AppModule_ProvidePreferenceUtilsFactory implements Factory<ServerNamesProvider> {
  private final AppModule module;
  private final Provider<NotBackupPreferencesContract> preferenceManagerProvider;

  public AppModule_ProvidePreferenceUtilsFactory(AppModule module, Provider<NotBackupPreferencesContract> preferenceManagerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  @Override
  public ServerNamesProvider get() {
    return providePreferenceUtils(module, preferenceManagerProvider.get());
  }

  public static AppModule_ProvidePreferenceUtilsFactory create(AppModule module, Provider<NotBackupPreferencesContract> preferenceManagerProvider) {
    return new AppModule_ProvidePreferenceUtilsFactory(module, preferenceManagerProvider);
  }

  public static ServerNamesProvider providePreferenceUtils(AppModule instance, NotBackupPreferencesContract preferenceManager) {
    // A null result from the module raises NullPointerException here instead of reaching the
    // injected class.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceUtils(preferenceManager));
  }
}
