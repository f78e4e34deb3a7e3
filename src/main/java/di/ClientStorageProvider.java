/*
 * Turns a TCSComponentsProvider into a LoginLogManagerImpl by way of
 * AppModule.provideLoginLogManager. get() resolves the components provider from its Provider on
 * each call. The static provideClientStorage then invokes the module and rejects null, so a
 * missing result fails at once with NullPointerException rather than reaching an injection site.
 */
package di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import login.LoginLogManagerImpl;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

/**
 * Derives the LoginLogManagerImpl from the components provider; the module method name differs from the
 * type.
 */
public final class ClientStorageProvider implements Factory<LoginLogManagerImpl> {
  private final AppModule module;

  private final Provider<TCSComponentsProvider> provider;

  public ClientStorageProvider(AppModule module,
      Provider<TCSComponentsProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ClientStorageProvider create(AppModule module,
      Provider<TCSComponentsProvider> provider) {
    return new ClientStorageProvider(module, provider);
  }

  /**
   * Can be called directly with a components provider that has already been resolved.
   */
  public static LoginLogManagerImpl provideClientStorage(AppModule instance,
      TCSComponentsProvider coreProvider) {
    return Preconditions.checkNotNull(instance.provideLoginLogManager(coreProvider));
  }

  @Override
  public LoginLogManagerImpl get() {
    return provideClientStorage(module, provider.get());
  }
}
