/*
 * Supplies an OkHttp Interceptor that the module's provideRequestAuthInterceptor builds from a
 * TCSComponentsProvider. get() first resolves that dependency from componentsProviderProvider. It
 * then delegates to the static provideComponentsInterceptor, which wraps the module call in
 * Dagger's not-null check. The class holds only its two final fields, and every get() repeats both
 * steps.
 */
package app.di.network;

import javax.inject.Provider;

import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentsInterceptorFactory implements Factory<Interceptor> {
  private final ParkingApiModule networkModule;

  /**
   * A Provider of a TCSComponentsProvider, hence the doubled name. It is resolved only inside
   * get(), not at construction.
   */
  private final Provider<TCSComponentsProvider> componentsProviderProvider;

  public ComponentsInterceptorFactory(ParkingApiModule networkModule,
      Provider<TCSComponentsProvider> componentsProviderProvider) {
    this.networkModule = networkModule;
    this.componentsProviderProvider = componentsProviderProvider;
  }

  @Override
  public Interceptor get() {
    return provideComponentsInterceptor(networkModule, componentsProviderProvider.get());
  }

  public static ComponentsInterceptorFactory create(ParkingApiModule networkModule,
      Provider<TCSComponentsProvider> componentsProviderProvider) {
    return new ComponentsInterceptorFactory(networkModule, componentsProviderProvider);
  }

  public static Interceptor provideComponentsInterceptor(ParkingApiModule instance,
      TCSComponentsProvider componentsProvider) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestAuthInterceptor(componentsProvider));
  }
}
