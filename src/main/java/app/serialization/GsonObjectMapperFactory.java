/*
 * Creates GsonObjectMapper instances around the injected Gson. get() reads Gson from its provider
 * on every call and passes it to newInstance, which constructs a new mapper each time. newInstance
 * also lets code that already holds a Gson build a mapper directly.
 */
package app.serialization;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import serialization.GsonObjectMapper;

/**
 * Makes the GsonObjectMapper behind the SDK's ObjectMapper.
 */
public final class GsonObjectMapperFactory implements Factory<GsonObjectMapper> {
  private final Provider<Gson> gsonProvider;

  public GsonObjectMapperFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonObjectMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static GsonObjectMapperFactory create(Provider<Gson> gsonProvider) {
    return new GsonObjectMapperFactory(gsonProvider);
  }

  public static GsonObjectMapper newInstance(Gson gson) {
    return new GsonObjectMapper(gson);
  }
}
