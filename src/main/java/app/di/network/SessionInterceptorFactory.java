/*
 * Supplies an OkHttp Interceptor that the module's hostInterceptor builds from ParkingAppState.
 * get() resolves the session from sessionProvider on every call and then delegates to the static
 * provideSessionInterceptor.
 */
package app.di.network;

import javax.inject.Provider;

import app.parking.map2.ParkingAppState;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionInterceptorFactory implements Factory<Interceptor> {
  private final ParkingApiModule networkModule;

  private final Provider<ParkingAppState> sessionProvider;

  public SessionInterceptorFactory(ParkingApiModule networkModule,
      Provider<ParkingAppState> sessionProvider) {
    this.networkModule = networkModule;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Interceptor get() {
    return provideSessionInterceptor(networkModule, sessionProvider.get());
  }

  public static SessionInterceptorFactory create(ParkingApiModule networkModule,
      Provider<ParkingAppState> sessionProvider) {
    return new SessionInterceptorFactory(networkModule, sessionProvider);
  }

  /**
   * Static, so a component holding a resolved ParkingAppState can call it directly. A null
   * interceptor from hostInterceptor makes Dagger's check throw a NullPointerException.
   */
  public static Interceptor provideSessionInterceptor(ParkingApiModule instance,
      ParkingAppState session) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.hostInterceptor(session));
  }
}
