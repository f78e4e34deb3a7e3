package app.di.network;

import okhttp3.Interceptor;

import ry.c_2;
import ry.f_2;

/**
 * Despite the class name, this returns the module's parkingLoginInterceptor and takes no
 * dependencies.
 */
public final class HeaderInterceptorFactory implements c_2<Interceptor> {
  private final ParkingApiModule networkModule;

  public HeaderInterceptorFactory(ParkingApiModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public Interceptor get() {
    return provideHeaderInterceptor(networkModule);
  }

  public static HeaderInterceptorFactory create(ParkingApiModule networkModule) {
    return new HeaderInterceptorFactory(networkModule);
  }

  public static Interceptor provideHeaderInterceptor(ParkingApiModule instance) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.parkingLoginInterceptor());
  }
}
