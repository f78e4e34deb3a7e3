/*
 * Supplies an OkHttp Interceptor built by the module's userAgentInterceptor from a String that
 * get() pulls from baseUrlProvider. Nothing is cached here, so each get() asks the String provider
 * again and calls the module again. Any sharing of one interceptor comes from component scoping or
 * from the module.
 */
package app.di.network;

import javax.inject.Provider;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseUrlInterceptorFactory implements Factory<Interceptor> {
  private final ParkingApiModule networkModule;

  private final Provider<String> baseUrlProvider;

  public BaseUrlInterceptorFactory(ParkingApiModule networkModule,
      Provider<String> baseUrlProvider) {
    this.networkModule = networkModule;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Interceptor get() {
    return provideBaseUrlInterceptor(networkModule, baseUrlProvider.get());
  }

  public static BaseUrlInterceptorFactory create(ParkingApiModule networkModule,
      Provider<String> baseUrlProvider) {
    return new BaseUrlInterceptorFactory(networkModule, baseUrlProvider);
  }

  /**
   * Static, so a component can pass an already-resolved String and skip the Provider hop.
   */
  public static Interceptor provideBaseUrlInterceptor(ParkingApiModule instance, String baseUrl) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.userAgentInterceptor(baseUrl));
  }
}
