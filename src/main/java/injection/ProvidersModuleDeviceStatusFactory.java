/*
 * Obtains a LanguageProvider from ProvidersModule.provideCache, passing it the Android context
 * read from its provider at get() time.
 */
package injection;

import android.content.Context;
import app.context2.LanguageProvider;
import app.di.providers.ProvidersModule;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of LanguageProvider through ProvidersModule; each get() reads its inputs from their providers. */
public final class ProvidersModuleDeviceStatusFactory implements Factory<LanguageProvider> {
  private final ProvidersModule module;
  private final Provider<Context> contextProvider;

  private ProvidersModuleDeviceStatusFactory(ProvidersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvidersModuleDeviceStatusFactory create(ProvidersModule module, Provider<Context> contextProvider) {
    return new ProvidersModuleDeviceStatusFactory(module, contextProvider);
  }

  @Override
  public LanguageProvider get() {
    // The context is fetched on every call; provideCache decides whether it hands back a new or a
    // shared LanguageProvider.
    return module.provideCache(contextProvider.get());
  }
}
