package app.di.network;

import javax.inject.Provider;

import app.context2.LanguageProvider;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite the class and field names, this passes a LanguageProvider to the module's
 * languageInterceptor.
 */
public final class ConnectivityInterceptorFactory implements Factory<Interceptor> {
  private final ParkingApiModule networkModule;

  private final Provider<LanguageProvider> connectivityProvider;

  public ConnectivityInterceptorFactory(ParkingApiModule networkModule,
      Provider<LanguageProvider> connectivityProvider) {
    this.networkModule = networkModule;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public Interceptor get() {
    return provideConnectivityInterceptor(networkModule, connectivityProvider.get());
  }

  public static ConnectivityInterceptorFactory create(ParkingApiModule networkModule,
      Provider<LanguageProvider> connectivityProvider) {
    return new ConnectivityInterceptorFactory(networkModule, connectivityProvider);
  }

  public static Interceptor provideConnectivityInterceptor(ParkingApiModule instance,
      LanguageProvider connectivityProvider) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.languageInterceptor(connectivityProvider));
  }
}
