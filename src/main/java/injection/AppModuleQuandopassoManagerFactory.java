/*
 * Yields a ZaltevelManager that AppModule.provideAnnouncementManager builds from four inputs:
 * AudioPreferences, a PermissionHelper, a TtsManager and a LanguageProvider. get() reads the four
 * providers in that order and hands the values straight to the module, returning whatever it
 * builds; nothing is cached or checked here.
 */
package injection;

import app.context2.LanguageProvider;
import app.di10.AppModule;
import app.preferences2.AudioPreferences;
import app.zaltevel.PermissionHelper;
import app.zaltevel.TtsManager;
import app.zaltevel.ZaltevelManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of ZaltevelManager through AppModule; each get() reads its inputs from their providers. */
public final class AppModuleQuandopassoManagerFactory implements Factory<ZaltevelManager> {
  private final AppModule module;
  /**
   * Unlike the traffic factories, this one takes AudioPreferences rather than TrafficPreferences.
   */
  private final Provider<AudioPreferences> preferencesProvider;
  private final Provider<PermissionHelper> permissionHelperProvider;
  private final Provider<TtsManager> ttsManagerProvider;
  private final Provider<LanguageProvider> languageProviderProvider;

  private AppModuleQuandopassoManagerFactory(AppModule module, Provider<AudioPreferences> preferencesProvider, Provider<PermissionHelper> permissionHelperProvider, Provider<TtsManager> ttsManagerProvider, Provider<LanguageProvider> languageProviderProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.ttsManagerProvider = ttsManagerProvider;
    this.languageProviderProvider = languageProviderProvider;
  }

  public static AppModuleQuandopassoManagerFactory create(AppModule module, Provider<AudioPreferences> preferencesProvider, Provider<PermissionHelper> permissionHelperProvider, Provider<TtsManager> ttsManagerProvider, Provider<LanguageProvider> languageProviderProvider) {
    return new AppModuleQuandopassoManagerFactory(module, preferencesProvider, permissionHelperProvider, ttsManagerProvider, languageProviderProvider);
  }

  @Override
  public ZaltevelManager get() {
    // Because arguments are evaluated left to right, a provider that throws stops the later ones,
    // and the module is then never called. Adding an input means changing the fields, the
    // constructor, create() and this call together.
    return module.provideAnnouncementManager(preferencesProvider.get(), permissionHelperProvider.get(), ttsManagerProvider.get(), languageProviderProvider.get());
  }
}
