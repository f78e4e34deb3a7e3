/*
 * Supplies a ModuleConfig derived from an AppConfigRepository through AppModule.provideAppConfig.
 * get() fetches the repository from its Provider on every call, and the static provideRepository
 * does the module call and the null check. This class never reuses a ModuleConfig.
 */
package di;

import app.controllers.AppConfigRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import modules.config.ModuleConfig;

public final class RepositoryProvider implements Factory<ModuleConfig> {
  private final AppModule module;

  private final Provider<AppConfigRepository> provider;

  public RepositoryProvider(AppModule module, Provider<AppConfigRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RepositoryProvider create(AppModule module,
      Provider<AppConfigRepository> provider) {
    return new RepositoryProvider(module, provider);
  }

  /**
   * A null result throws NullPointerException.
   */
  public static ModuleConfig provideRepository(AppModule instance,
      AppConfigRepository configRepository) {
    return Preconditions.checkNotNull(instance.provideAppConfig(configRepository));
  }

  @Override
  public ModuleConfig get() {
    return provideRepository(module, provider.get());
  }
}
