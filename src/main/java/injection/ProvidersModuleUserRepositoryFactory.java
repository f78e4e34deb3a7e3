/*
 * Supplies an AlertStore through ProvidersModule. Only a Context comes from a provider, and it is
 * read again on each get().
 */
package injection;

import android.content.Context;
import app.di.providers.ProvidersModule;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedule.AlertStore;

/** Factory of AlertStore through ProvidersModule; each get() reads its inputs from their providers. */
public final class ProvidersModuleUserRepositoryFactory implements Factory<AlertStore> {
  private final ProvidersModule module;
  private final Provider<Context> contextProvider;

  private ProvidersModuleUserRepositoryFactory(ProvidersModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvidersModuleUserRepositoryFactory create(ProvidersModule module, Provider<Context> contextProvider) {
    return new ProvidersModuleUserRepositoryFactory(module, contextProvider);
  }

  @Override
  public AlertStore get() {
    // The store comes from the module's provideLocationService, so any change to how the
    // AlertStore is built belongs in that method, not here.
    return module.provideLocationService(contextProvider.get());
  }
}
