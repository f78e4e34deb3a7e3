package app.injection5;

import android.content.Context;
import app.login.LoginUseCase;
import app.parking.map2.ParkingAppState;
import c10.a_2;
import ch.tcs.android.parking2020.data.network.LoginApi;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import ry.c_2;
import ry.f_2;

/**
 * Unscoped factory for LoginUseCase; every get() resolves four providers and calls the module
 * again.
 */
public final class AuthRepositoryFactory implements c_2<LoginUseCase> {
  private final RepositoryModule module;

  private final a_2<Context> contextProvider;

  private final a_2<TCSComponentsProvider> componentsProvider;

  private final a_2<LoginApi> loginApiProvider;

  private final a_2<ParkingAppState> mapperProvider;

  public AuthRepositoryFactory(RepositoryModule module, a_2<Context> contextProvider,
      a_2<TCSComponentsProvider> componentsProvider,
      a_2<LoginApi> loginApiProvider, a_2<ParkingAppState> mapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.componentsProvider = componentsProvider;
    this.loginApiProvider = loginApiProvider;
    this.mapperProvider = mapperProvider;
  }

  public static AuthRepositoryFactory create(RepositoryModule module,
      a_2<Context> contextProvider,
      a_2<TCSComponentsProvider> componentsProvider,
      a_2<LoginApi> loginApiProvider, a_2<ParkingAppState> mapperProvider) {
    return new AuthRepositoryFactory(module, contextProvider, componentsProvider, loginApiProvider,
        mapperProvider);
  }

  public static LoginUseCase provideAuthRepository(RepositoryModule module, Context context,
      TCSComponentsProvider componentsProvider, LoginApi api, ParkingAppState mapper) {
    // The module method is provideLoginRepository, not an auth-named one; arguments pass in
    // context, components, api, mapper order.
    return f_2.e(module.provideLoginRepository(context, componentsProvider, api, mapper));
  }

  @Override
  public LoginUseCase get() {
    // Providers are resolved in declaration order, each on every call, so nothing is cached here.
    return provideAuthRepository(module, contextProvider.get(), componentsProvider.get(), loginApiProvider.get(), mapperProvider.get());
  }
}
