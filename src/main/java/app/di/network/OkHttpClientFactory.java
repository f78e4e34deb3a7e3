/*
 * Assembles the OkHttpClient from the other network bindings. The inputs are one
 * HttpLoggingInterceptor, five plain Interceptors and a CertificatePinner, all handed to the
 * module's provideOkHttpClient. get() resolves all seven providers and then delegates to the
 * static helper. The resulting client is what RetrofitFactory receives through its
 * okHttpClientProvider.
 */
package app.di.network;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final ParkingApiModule networkModule;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  /**
   * The five Interceptor providers share one type, so only argument position tells them apart.
   * Swapping two in create or the constructor still compiles, but the module then gets those
   * interceptors in each other's slots.
   */
  private final Provider<Interceptor> firstInterceptorProvider;

  private final Provider<Interceptor> secondInterceptorProvider;

  private final Provider<Interceptor> thirdInterceptorProvider;

  private final Provider<Interceptor> fourthInterceptorProvider;

  private final Provider<Interceptor> fifthInterceptorProvider;

  private final Provider<CertificatePinner> certificatePinnerProvider;

  /**
   * Stores the providers only. None of them is resolved until get(), so building this factory
   * triggers no interceptor creation.
   */
  public OkHttpClientFactory(ParkingApiModule networkModule,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> firstInterceptorProvider,
      Provider<Interceptor> secondInterceptorProvider,
      Provider<Interceptor> thirdInterceptorProvider,
      Provider<Interceptor> fourthInterceptorProvider,
      Provider<Interceptor> fifthInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    this.networkModule = networkModule;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.firstInterceptorProvider = firstInterceptorProvider;
    this.secondInterceptorProvider = secondInterceptorProvider;
    this.thirdInterceptorProvider = thirdInterceptorProvider;
    this.fourthInterceptorProvider = fourthInterceptorProvider;
    this.fifthInterceptorProvider = fifthInterceptorProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  @Override
  public OkHttpClient get() {
    // All seven dependencies are resolved left to right before the module runs. A provider that
    // throws aborts the call before provideOkHttpClient is reached.
    return provideOkHttpClient(networkModule, httpLoggingInterceptorProvider.get(), firstInterceptorProvider.get(), secondInterceptorProvider.get(), thirdInterceptorProvider.get(), fourthInterceptorProvider.get(), fifthInterceptorProvider.get(), certificatePinnerProvider.get());
  }

  public static OkHttpClientFactory create(ParkingApiModule networkModule,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      Provider<Interceptor> firstInterceptorProvider,
      Provider<Interceptor> secondInterceptorProvider,
      Provider<Interceptor> thirdInterceptorProvider,
      Provider<Interceptor> fourthInterceptorProvider,
      Provider<Interceptor> fifthInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider) {
    return new OkHttpClientFactory(networkModule, httpLoggingInterceptorProvider, firstInterceptorProvider, secondInterceptorProvider, thirdInterceptorProvider, fourthInterceptorProvider, fifthInterceptorProvider, certificatePinnerProvider);
  }

  /**
   * Arguments reach the module in the same order they arrive here. A component calling this
   * directly must keep the five Interceptors in slot order.
   */
  public static OkHttpClient provideOkHttpClient(ParkingApiModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, Interceptor firstInterceptor,
      Interceptor secondInterceptor, Interceptor thirdInterceptor, Interceptor fourthInterceptor,
      Interceptor fifthInterceptor, CertificatePinner certificatePinner) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(httpLoggingInterceptor, firstInterceptor, secondInterceptor, thirdInterceptor, fourthInterceptor, fifthInterceptor, certificatePinner));
  }
}
