/*
 * Exposes a GsonJsonConverter as the JsonConverter type by passing it through
 * ProvidersModule.provideConverter, so callers can depend on JsonConverter alone.
 */
package injection;

import app.di.providers.ProvidersModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import json.GsonJsonConverter;
import json.JsonConverter;

/** Factory of JsonConverter through ProvidersModule; each get() reads its inputs from their providers. */
public final class ProvidersModuleJsonConverterFactory implements Factory<JsonConverter> {
  private final ProvidersModule module;
  private final Provider<GsonJsonConverter> converterProvider;

  private ProvidersModuleJsonConverterFactory(ProvidersModule module, Provider<GsonJsonConverter> converterProvider) {
    this.module = module;
    this.converterProvider = converterProvider;
  }

  public static ProvidersModuleJsonConverterFactory create(ProvidersModule module, Provider<GsonJsonConverter> converterProvider) {
    return new ProvidersModuleJsonConverterFactory(module, converterProvider);
  }

  @Override
  public JsonConverter get() {
    // The converter is fetched from its provider on each call; GsonJsonConverterFactory can supply
    // it by building a new converter around Gson.
    return module.provideConverter(converterProvider.get());
  }
}
