/*
 * Supplies TrafficPreferences by passing a Context and a JsonConverter to
 * ProvidersModule.provideRepository. Both providers are read on every get(), so the inputs may
 * differ between calls if their bindings are unscoped. The module method alone decides whether a
 * new TrafficPreferences is returned.
 */
package injection;

import android.content.Context;
import app.di.providers.ProvidersModule;
import app.preferences2.TrafficPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;
import json.JsonConverter;

/** Factory of TrafficPreferences through ProvidersModule; each get() reads its inputs from their providers. */
public final class ProvidersModuleTrafficPreferencesFactory implements Factory<TrafficPreferences> {
  private final ProvidersModule module;
  private final Provider<Context> contextProvider;
  private final Provider<JsonConverter> converterProvider;

  private ProvidersModuleTrafficPreferencesFactory(ProvidersModule module, Provider<Context> contextProvider, Provider<JsonConverter> converterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.converterProvider = converterProvider;
  }

  public static ProvidersModuleTrafficPreferencesFactory create(ProvidersModule module, Provider<Context> contextProvider, Provider<JsonConverter> converterProvider) {
    return new ProvidersModuleTrafficPreferencesFactory(module, contextProvider, converterProvider);
  }

  @Override
  public TrafficPreferences get() {
    // Context is read before the converter, and both are read before the module method runs.
    return module.provideRepository(contextProvider.get(), converterProvider.get());
  }
}
