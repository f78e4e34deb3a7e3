/*
 * Exposes ModulesManagerImpl as the ModulesManager type through AppModule.provideModulesManager.
 * get() resolves the implementation from the injected Provider, then the static provideSession
 * makes the module call and null-checks it.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import modules.ModulesManager;
import app.preferences.ModulesManagerImpl;

public final class SessionProvider implements Factory<ModulesManager> {
  private final AppModule module;

  private final Provider<ModulesManagerImpl> provider;

  public SessionProvider(AppModule module, Provider<ModulesManagerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static SessionProvider create(AppModule module,
      Provider<ModulesManagerImpl> provider) {
    return new SessionProvider(module, provider);
  }

  /**
   * Callable directly once a ModulesManagerImpl is available. A null module result throws
   * NullPointerException.
   */
  public static ModulesManager provideSession(AppModule instance,
      ModulesManagerImpl modulesManagerImpl) {
    return Preconditions.checkNotNull(instance.provideModulesManager(modulesManagerImpl));
  }

  @Override
  public ModulesManager get() {
    return provideSession(module, provider.get());
  }
}
