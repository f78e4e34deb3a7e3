/*
 * Supplies a JsonConverter by passing a GsonJsonConverter from a Provider to ComponentHolder.model
 * and returning its result. get fetches the GsonJsonConverter each time and delegates to the
 * static provideModel.
 */
package app.features;

import static dagger.internal.Preconditions.checkNotNull;

import javax.inject.Provider;

import json.GsonJsonConverter;
import json.JsonConverter;

import dagger.internal.Factory;

public final class ModelProvider implements Factory<JsonConverter> {
  private final ComponentHolder module;

  private final Provider<GsonJsonConverter> gsonJsonConverterProvider;

  public ModelProvider(ComponentHolder module,
      Provider<GsonJsonConverter> gsonJsonConverterProvider) {
    this.module = module;
    this.gsonJsonConverterProvider = gsonJsonConverterProvider;
  }

  public static ModelProvider create(ComponentHolder module,
      Provider<GsonJsonConverter> gsonJsonConverterProvider) {
    return new ModelProvider(module, gsonJsonConverterProvider);
  }

  public static JsonConverter provideModel(ComponentHolder module, GsonJsonConverter dependency) {
    // The result goes through checkNotNull, so a null from model ends in a NullPointerException
    // rather than a null binding.
    return checkNotNull(module.model(dependency));
  }

  @Override
  public JsonConverter get() {
    return provideModel(module, gsonJsonConverterProvider.get());
  }
}
