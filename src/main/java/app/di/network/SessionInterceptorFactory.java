package app.di.network;

import c10.a_2;

import app.parking.map2.ParkingAppState;

import okhttp3.Interceptor;

import ry.c_2;
import ry.f_2;

/**
 * Despite the class name, this calls the module's hostInterceptor with the app state.
 */
public final class SessionInterceptorFactory implements c_2<Interceptor> {
  private final ParkingApiModule networkModule;

  private final a_2<ParkingAppState> sessionProvider;

  public SessionInterceptorFactory(ParkingApiModule networkModule,
      a_2<ParkingAppState> sessionProvider) {
    this.networkModule = networkModule;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Interceptor get() {
    return provideSessionInterceptor(networkModule, sessionProvider.get());
  }

  public static SessionInterceptorFactory create(ParkingApiModule networkModule,
      a_2<ParkingAppState> sessionProvider) {
    return new SessionInterceptorFactory(networkModule, sessionProvider);
  }

  public static Interceptor provideSessionInterceptor(ParkingApiModule instance,
      ParkingAppState session) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.hostInterceptor(session));
  }
}
