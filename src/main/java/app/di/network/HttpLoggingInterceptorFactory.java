/*
 * Supplies the module's loggingInterceptor as an HttpLoggingInterceptor rather than a plain
 * Interceptor. That distinct type is what OkHttpClientFactory asks for in its first dependency
 * slot.
 */
package app.di.network;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final ParkingApiModule networkModule;

  public HttpLoggingInterceptorFactory(ParkingApiModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor(networkModule);
  }

  public static HttpLoggingInterceptorFactory create(ParkingApiModule networkModule) {
    return new HttpLoggingInterceptorFactory(networkModule);
  }

  /**
   * The module is called on every use, and a null result fails Dagger's check.
   */
  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(ParkingApiModule instance) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.loggingInterceptor());
  }
}
