/*
 * Returns the Gson instance that ProvidersModule.provideGson gives, with no further input.
 */
package injection;

import app.di.providers.ProvidersModule;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Factory of Gson through ProvidersModule; each get() reads its inputs from their providers. */
public final class ProvidersModuleGsonFactory implements Factory<Gson> {
  private final ProvidersModule module;

  private ProvidersModuleGsonFactory(ProvidersModule module) {
    this.module = module;
  }

  public static ProvidersModuleGsonFactory create(ProvidersModule module) {
    return new ProvidersModuleGsonFactory(module);
  }

  @Override
  public Gson get() {
    // The config repository, JSON converter and RetrofitFactory factories shown here take this
    // Gson type through their providers.
    return module.provideGson();
  }
}
