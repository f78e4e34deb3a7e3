/*
 * Exposes a GsonObjectMapper as the ObjectMapper interface through
 * TCSSDKModule.provideObjectsToStringConverter. get() resolves the Gson-backed mapper from the
 * provider and hands it to the static provide, which checks the module's result for null.
 */
package app.di7;

import ch.tcs.android.tcsframework.di.modules.TCSSDKModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import serialization.GsonObjectMapper;
import serialization.ObjectMapper;

public final class ObjectMapperFactory implements Factory<ObjectMapper> {
  private final TCSSDKModule module;

  private final Provider<GsonObjectMapper> provider;

  public ObjectMapperFactory(TCSSDKModule module, Provider<GsonObjectMapper> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The provider is queried on every call.
   */
  @Override
  public ObjectMapper get() {
    return provide(module, provider.get());
  }

  public static ObjectMapperFactory create(TCSSDKModule module,
      Provider<GsonObjectMapper> provider) {
    return new ObjectMapperFactory(module, provider)
        ;
  }

  /**
   * A null ObjectMapper from the module throws NullPointerException.
   */
  public static ObjectMapper provide(TCSSDKModule module, GsonObjectMapper objectMapper) {
    return Preconditions.checkNotNullFromProvides(
        module.provideObjectsToStringConverter(objectMapper));
  }
}
