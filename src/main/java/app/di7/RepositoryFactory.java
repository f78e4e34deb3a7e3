/*
 * get() resolves an AzureApiClient and hands it to ServiceModule.provideAuthService through the
 * static provide, which returns the resulting LoginApiService. A null result is rejected.
 */
package app.di7;

import app.remote.AzureApiClient;
import app.context.LoginApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds LoginApiService to AzureApiClient through ServiceModule, despite the class name
 * RepositoryFactory.
 */
public final class RepositoryFactory implements Factory<LoginApiService> {
  private final ServiceModule module;

  private final Provider<AzureApiClient> provider;

  public RepositoryFactory(ServiceModule module, Provider<AzureApiClient> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * The client is resolved again on each call.
   */
  @Override
  public LoginApiService get() {
    return provide(module, provider.get());
  }

  public static RepositoryFactory create(ServiceModule module,
      Provider<AzureApiClient> provider) {
    return new RepositoryFactory(module, provider)
        ;
  }

  /**
   * The parameter named impl is the AzureApiClient; a null LoginApiService from the module raises
   * NullPointerException.
   */
  public static LoginApiService provide(ServiceModule module, AzureApiClient impl) {
    return Preconditions.checkNotNullFromProvides(
        module.provideAuthService(impl));
  }
}
