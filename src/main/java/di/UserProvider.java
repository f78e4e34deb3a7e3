/*
 * Produces a DataSource from ModuleStatePreferences through AppModule.provideDataSource. get()
 * resolves the preferences through the injected Provider, then the static provideUser makes the
 * module call and null-checks it; nothing is cached.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.contracts.DataSource;
import app.preferences.ModuleStatePreferences;

public final class UserProvider implements Factory<DataSource> {
  private final AppModule module;

  private final Provider<ModuleStatePreferences> provider;

  public UserProvider(AppModule module, Provider<ModuleStatePreferences> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static UserProvider create(AppModule module,
      Provider<ModuleStatePreferences> provider) {
    return new UserProvider(module, provider);
  }

  /**
   * A null from the module throws NullPointerException rather than being returned.
   */
  public static DataSource provideUser(AppModule instance,
      ModuleStatePreferences preferenceManager) {
    return Preconditions.checkNotNull(instance.provideDataSource(preferenceManager));
  }

  @Override
  public DataSource get() {
    return provideUser(module, provider.get());
  }
}
