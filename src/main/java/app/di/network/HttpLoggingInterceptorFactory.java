package app.di.network;

import okhttp3.logging.HttpLoggingInterceptor;

import ry.c_2;
import ry.f_2;

/**
 * Supplies the logging interceptor that the OkHttpClient factory receives as its own argument.
 */
public final class HttpLoggingInterceptorFactory implements c_2<HttpLoggingInterceptor> {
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

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(ParkingApiModule instance) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.provideLoggingInterceptor());
  }
}
