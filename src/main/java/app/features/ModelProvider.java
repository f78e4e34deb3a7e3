package app.features;

import static ry.Preconditions.checkNotNull;

import c10.Provider2;

import json.GsonJsonConverter;
import json.JsonConverter;

import ry.Factory;

/**
 * Yields the JsonConverter interface by handing a GsonJsonConverter to ComponentHolder.model.
 */
public final class ModelProvider implements Factory<JsonConverter> {
  private final ComponentHolder module;

  private final Provider2<GsonJsonConverter> dependencyProvider;

  public ModelProvider(ComponentHolder module,
      Provider2<GsonJsonConverter> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static ModelProvider create(ComponentHolder module,
      Provider2<GsonJsonConverter> dependencyProvider) {
    return new ModelProvider(module, dependencyProvider);
  }

  public static JsonConverter provideModel(ComponentHolder module, GsonJsonConverter dependency) {
    // A null converter from the module is rejected here.
    return checkNotNull(module.model(dependency));
  }

  @Override
  public JsonConverter get() {
    // The Gson converter is taken from its provider on every get.
    return provideModel(module, dependencyProvider.get());
  }
}
