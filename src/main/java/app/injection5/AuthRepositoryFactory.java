/*
 * Builds a LoginUseCase for dependency injection by pulling a Context, a components provider, a
 * LoginApi and a ParkingAppState from its four providers. It hands them, with the
 * RepositoryModule, to the module's provideLoginRepository method. Control runs get() →
 * provideAuthRepository → module, and the module's result is null-checked before it is returned.
 */
package app.injection5;

import android.content.Context;
import app.login.LoginUseCase;
import app.parking.map2.ParkingAppState;
import javax.inject.Provider;
import ch.tcs.android.parking2020.data.network.LoginApi;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthRepositoryFactory implements Factory<LoginUseCase> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<TCSComponentsProvider> componentsProvider;

  private final Provider<LoginApi> loginApiProvider;

  /**
   * Supplies the ParkingAppState passed as the userPreferenceManager argument; the field name
   * differs from the type it yields.
   */
  private final Provider<ParkingAppState> userPreferenceManagerProvider;

  public AuthRepositoryFactory(RepositoryModule module, Provider<Context> contextProvider,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<LoginApi> loginApiProvider, Provider<ParkingAppState> userPreferenceManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.componentsProvider = componentsProvider;
    this.loginApiProvider = loginApiProvider;
    this.userPreferenceManagerProvider = userPreferenceManagerProvider;
  }

  public static AuthRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<TCSComponentsProvider> componentsProvider,
      Provider<LoginApi> loginApiProvider, Provider<ParkingAppState> userPreferenceManagerProvider) {
    return new AuthRepositoryFactory(module, contextProvider, componentsProvider, loginApiProvider,
        userPreferenceManagerProvider);
  }

  /**
   * Static, so callers already holding the dependencies can obtain the use case without a factory
   * instance; a null from the module makes Preconditions throw NullPointerException instead of
   * returning it.
   */
  public static LoginUseCase provideAuthRepository(RepositoryModule module, Context context,
      TCSComponentsProvider componentsProvider, LoginApi api, ParkingAppState userPreferenceManager) {
    // The module method is provideLoginRepository, not an auth-named one; arguments pass in
    // context, components, api, userPreferenceManager order.
    return Preconditions.checkNotNullFromProvides(module.provideLoginRepository(context, componentsProvider, api, userPreferenceManager));
  }

  @Override
  public LoginUseCase get() {
    // Each call asks every provider for a value anew, so whether the same Context or api is reused
    // depends on those providers' scopes.
    return provideAuthRepository(module, contextProvider.get(), componentsProvider.get(), loginApiProvider.get(), userPreferenceManagerProvider.get());
  }
}
