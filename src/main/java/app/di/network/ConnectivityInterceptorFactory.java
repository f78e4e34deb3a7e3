/*
 * Supplies an OkHttp Interceptor from the module's languageInterceptor. get() resolves a
 * LanguageProvider lazily from its provider and hands it to the static
 * provideConnectivityInterceptor, which calls the module and enforces a non-null result. The
 * module is invoked on every get(), so any sharing of the interceptor has to come from component
 * scoping or from the module itself.
 */
package app.di.network;

import javax.inject.Provider;

import app.context2.LanguageProvider;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite the class name, this passes a LanguageProvider to the module's languageInterceptor.
 */
public final class ConnectivityInterceptorFactory implements Factory<Interceptor> {
  private final ParkingApiModule networkModule;

  private final Provider<LanguageProvider> languageProviderProvider;

  public ConnectivityInterceptorFactory(ParkingApiModule networkModule,
      Provider<LanguageProvider> languageProviderProvider) {
    this.networkModule = networkModule;
    this.languageProviderProvider = languageProviderProvider;
  }

  @Override
  public Interceptor get() {
    return provideConnectivityInterceptor(networkModule, languageProviderProvider.get());
  }

  public static ConnectivityInterceptorFactory create(ParkingApiModule networkModule,
      Provider<LanguageProvider> languageProviderProvider) {
    return new ConnectivityInterceptorFactory(networkModule, languageProviderProvider);
  }

  /**
   * Lets a component that already holds a LanguageProvider build the interceptor without going
   * through the Provider.
   */
  public static Interceptor provideConnectivityInterceptor(ParkingApiModule instance,
      LanguageProvider languageProvider) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.languageInterceptor(languageProvider));
  }
}
