/*
 * Wraps a Gson instance from its provider in a new GsonJsonConverter each time get() runs.
 */
package injection;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import json.GsonJsonConverter;

/** Factory of GsonJsonConverter; each get() reads its inputs from their providers. */
public final class GsonJsonConverterFactory implements Factory<GsonJsonConverter> {
  private final Provider<Gson> gsonProvider;

  private GsonJsonConverterFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  /**
   * Only the provider is stored here, so Gson is not requested until the first get().
   */
  public static GsonJsonConverterFactory create(Provider<Gson> gsonProvider) {
    return new GsonJsonConverterFactory(gsonProvider);
  }

  @Override
  public GsonJsonConverter get() {
    return new GsonJsonConverter(gsonProvider.get());
  }
}
