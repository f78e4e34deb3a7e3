/*
 * Dagger factory for LoginRepositoryImpl. It holds providers for the login service, the mapper and
 * the network-state helper. Each get() pulls one value from every provider and passes them to
 * newInstance, which calls the constructor in that same order. The static create wraps three
 * providers into a factory, while newInstance lets code build the repository directly from values
 * it already has.
 */
package app.user.impl;

import app.auth3.LoginRepositoryImpl;
import app.context.LoginApiService;
import azure.mapping.AzureMapper;
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes the LoginRepositoryImpl (the SDK's AzureApi) from the login service, the mapper and the network state.
 */
public final class UserRepositoryImplFactory implements Factory<LoginRepositoryImpl> {
  private final Provider<LoginApiService> loginApiServiceProvider;

  private final Provider<AzureMapper> mapperProvider;

  private final Provider<NetworkStateUtil> networkStateUtilProvider;

  public UserRepositoryImplFactory(Provider<LoginApiService> loginApiServiceProvider, Provider<AzureMapper> mapperProvider, Provider<NetworkStateUtil> networkStateUtilProvider) {
    this.loginApiServiceProvider = loginApiServiceProvider;
    this.mapperProvider = mapperProvider;
    this.networkStateUtilProvider = networkStateUtilProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // No instance is kept here: every get() builds a new repository, and any reuse has to come
    // from the providers or from whatever wraps this factory.
    return newInstance(loginApiServiceProvider.get(), mapperProvider.get(), networkStateUtilProvider.get());
  }

  public static UserRepositoryImplFactory create(Provider<LoginApiService> loginApiServiceProvider, Provider<AzureMapper> mapperProvider, Provider<NetworkStateUtil> networkStateUtilProvider) {
    return new UserRepositoryImplFactory(loginApiServiceProvider, mapperProvider, networkStateUtilProvider);
  }

  public static LoginRepositoryImpl newInstance(LoginApiService loginApiService, AzureMapper mapper, NetworkStateUtil networkStateUtil) {
    return new LoginRepositoryImpl(loginApiService, mapper, networkStateUtil);
  }
}
