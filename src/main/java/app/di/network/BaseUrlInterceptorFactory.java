package app.di.network;

import c10.a_2;

import okhttp3.Interceptor;

import ry.c_2;
import ry.f_2;

/**
 * Despite the class name, this feeds the String from its provider to the module's
 * userAgentInterceptor.
 */
public final class BaseUrlInterceptorFactory implements c_2<Interceptor> {
  private final ParkingApiModule networkModule;

  private final a_2<String> baseUrlProvider;

  public BaseUrlInterceptorFactory(ParkingApiModule networkModule,
      a_2<String> baseUrlProvider) {
    this.networkModule = networkModule;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Interceptor get() {
    return provideBaseUrlInterceptor(networkModule, baseUrlProvider.get());
  }

  public static BaseUrlInterceptorFactory create(ParkingApiModule networkModule,
      a_2<String> baseUrlProvider) {
    return new BaseUrlInterceptorFactory(networkModule, baseUrlProvider);
  }

  public static Interceptor provideBaseUrlInterceptor(ParkingApiModule instance, String baseUrl) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.userAgentInterceptor(baseUrl));
  }
}
