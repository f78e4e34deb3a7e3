/*
 * Supplies an OkHttp Interceptor from the module's parkingLoginInterceptor, which takes no graph
 * inputs. get() simply forwards to the static helper on each call.
 */
package app.di.network;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeaderInterceptorFactory implements Factory<Interceptor> {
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

  /**
   * Callable without a factory instance; a null interceptor from the module makes Dagger's check
   * throw.
   */
  public static Interceptor provideHeaderInterceptor(ParkingApiModule instance) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.parkingLoginInterceptor());
  }
}
