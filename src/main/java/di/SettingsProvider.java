/*
 * Produces a CommonPreferenceManager from AppPreferences through
 * AppModule.provideCommonPreferenceManager. get() resolves the preferences through the injected
 * Provider, and the static provideSettings calls the module and rejects null.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.contracts.CommonPreferenceManager;
import app.preferences.AppPreferences;

public final class SettingsProvider implements Factory<CommonPreferenceManager> {
  private final AppModule module;

  private final Provider<AppPreferences> provider;

  public SettingsProvider(AppModule module, Provider<AppPreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SettingsProvider create(AppModule module, Provider<AppPreferences> provider) {
    return new SettingsProvider(module, provider);
  }

  /**
   * The same type is one of MainControllerProvider's inputs. A null module result throws
   * NullPointerException.
   */
  public static CommonPreferenceManager provideSettings(AppModule instance,
      AppPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideCommonPreferenceManager(preferences));
  }

  @Override
  public CommonPreferenceManager get() {
    return provideSettings(module, provider.get());
  }
}
