/*
 * Supplies a LoginLogManager by passing a LoginDateStore, fetched from the injected Provider, to
 * AppModule.provideLoginDateManager. The static provideClient performs that call and the null
 * check; get() only resolves the store first.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.zalnovik.LoginDateStore;
import login.LoginLogManager;

public final class ClientProvider implements Factory<LoginLogManager> {
  private final AppModule module;

  private final Provider<LoginDateStore> provider;

  public ClientProvider(AppModule module, Provider<LoginDateStore> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ClientProvider create(AppModule module,
      Provider<LoginDateStore> provider) {
    return new ClientProvider(module, provider);
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static LoginLogManager provideClient(AppModule instance,
      LoginDateStore loginDateStore) {
    return Preconditions.checkNotNull(instance.provideLoginDateManager(loginDateStore));
  }

  @Override
  public LoginLogManager get() {
    return provideClient(module, provider.get());
  }
}
