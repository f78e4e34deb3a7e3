package app.di.network;

import c10.a_2;

import app.context2.LanguageProvider;

import okhttp3.Interceptor;

import ry.c_2;
import ry.f_2;

/**
 * Despite the class and field names, this passes a LanguageProvider to the module's
 * languageInterceptor.
 */
public final class ConnectivityInterceptorFactory implements c_2<Interceptor> {
  private final ParkingApiModule networkModule;

  private final a_2<LanguageProvider> connectivityProvider;

  public ConnectivityInterceptorFactory(ParkingApiModule networkModule,
      a_2<LanguageProvider> connectivityProvider) {
    this.networkModule = networkModule;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public Interceptor get() {
    return provideConnectivityInterceptor(networkModule, connectivityProvider.get());
  }

  public static ConnectivityInterceptorFactory create(ParkingApiModule networkModule,
      a_2<LanguageProvider> connectivityProvider) {
    return new ConnectivityInterceptorFactory(networkModule, connectivityProvider);
  }

  public static Interceptor provideConnectivityInterceptor(ParkingApiModule instance,
      LanguageProvider connectivityProvider) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.languageInterceptor(connectivityProvider));
  }
}
