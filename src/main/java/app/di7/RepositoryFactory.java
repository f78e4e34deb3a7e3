package app.di7;

import app.authservice.AuthServiceImpl;
import app.context.LoginApiService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds LoginApiService to AuthServiceImpl through ServiceModule, despite the class name
 * RepositoryFactory.
 */
public final class RepositoryFactory implements Factory<LoginApiService> {
  private final ServiceModule module;

  private final Provider<AuthServiceImpl> provider;

  public RepositoryFactory(ServiceModule module, Provider<AuthServiceImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LoginApiService get() {
    // The implementation is fetched on every call.
    return provide(module, provider.get());
  }

  public static RepositoryFactory create(ServiceModule module,
      Provider<AuthServiceImpl> provider) {
    return new RepositoryFactory(module, provider)
        ;
  }

  /**
   * A null from provideAuthService throws NullPointerException at provision time.
   */
  public static LoginApiService provide(ServiceModule module, AuthServiceImpl impl) {
    return Preconditions.checkNotNullFromProvides(
        module.provideAuthService(impl));
  }
}
