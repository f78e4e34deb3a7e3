/*
 * Builds an AzureMetaConfigLoader from a LoginApiService and a Gson in Dagger's factory form.
 * create() only stores the two providers. get() asks each provider for an instance and hands both
 * to newInstance, which calls the constructor.
 */
package app.auth3;

import app.context.LoginApiService;
import azure.auth.AzureMetaConfigLoader;
import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the AzureMetaConfigLoader, which loads the identity provider's OpenID configuration.
 */
public final class LoginRepositoryImplFactory implements Factory<AzureMetaConfigLoader> {
  private final Provider<LoginApiService> loginApiServiceProvider;

  private final Provider<Gson> gsonProvider;

  public LoginRepositoryImplFactory(Provider<LoginApiService> loginApiServiceProvider, Provider<Gson> gsonProvider) {
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AzureMetaConfigLoader get() {
    // Both providers are asked on every get(), in argument order. Whether loaders share one
    // service and one Gson depends on how those providers are scoped.
    return newInstance(loginApiServiceProvider.get(), gsonProvider.get());
  }

  public static LoginRepositoryImplFactory create(Provider<LoginApiService> loginApiServiceProvider, Provider<Gson> gsonProvider) {
    return new LoginRepositoryImplFactory(loginApiServiceProvider, gsonProvider);
  }

  public static AzureMetaConfigLoader newInstance(LoginApiService loginApiService, Gson gson) {
    return new AzureMetaConfigLoader(loginApiService, gson);
  }
}
