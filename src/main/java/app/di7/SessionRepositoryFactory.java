/*
 * Exposes a LoginRepositoryImpl as AzureApi via ServiceModule.provideRepository. get() resolves
 * the implementation from the provider and delegates to the static provide, which calls the module
 * and rejects null.
 */
package app.di7;

import app.auth3.LoginRepositoryImpl;
import app.network3.AzureApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionRepositoryFactory implements Factory<AzureApi> {
  private final ServiceModule module;

  private final Provider<LoginRepositoryImpl> provider;

  public SessionRepositoryFactory(ServiceModule module,
      Provider<LoginRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * A fresh provider lookup happens on every call.
   */
  @Override
  public AzureApi get() {
    return provide(module, provider.get());
  }

  public static SessionRepositoryFactory create(ServiceModule module,
      Provider<LoginRepositoryImpl> provider) {
    return new SessionRepositoryFactory(module, provider)
        ;
  }

  /**
   * A null AzureApi from the module throws NullPointerException.
   */
  public static AzureApi provide(ServiceModule module, LoginRepositoryImpl impl) {
    return Preconditions.checkNotNullFromProvides(
        module.provideRepository(impl));
  }
}
