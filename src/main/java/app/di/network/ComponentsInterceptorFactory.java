package app.di.network;

import c10.a_2;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import okhttp3.Interceptor;

import ry.c_2;
import ry.f_2;

/**
 * Despite the class name, this passes the components provider to the module's authInterceptor.
 */
public final class ComponentsInterceptorFactory implements c_2<Interceptor> {
  private final ParkingApiModule networkModule;

  private final a_2<TCSComponentsProvider> componentsProviderProvider;

  public ComponentsInterceptorFactory(ParkingApiModule networkModule,
      a_2<TCSComponentsProvider> componentsProviderProvider) {
    this.networkModule = networkModule;
    this.componentsProviderProvider = componentsProviderProvider;
  }

  @Override
  public Interceptor get() {
    return provideComponentsInterceptor(networkModule, componentsProviderProvider.get());
  }

  public static ComponentsInterceptorFactory create(ParkingApiModule networkModule,
      a_2<TCSComponentsProvider> componentsProviderProvider) {
    return new ComponentsInterceptorFactory(networkModule, componentsProviderProvider);
  }

  public static Interceptor provideComponentsInterceptor(ParkingApiModule instance,
      TCSComponentsProvider componentsProvider) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.authInterceptor(componentsProvider));
  }
}
