package app.di.network;

import c10.a_2;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import ry.c_2;
import ry.f_2;

/**
 * Assembles the OkHttpClient from a logging interceptor, five plain interceptors and a certificate
 * pinner. All five plain interceptors share the type Interceptor, so only their position tells
 * them apart.
 */
public final class OkHttpClientFactory implements c_2<OkHttpClient> {
  private final ParkingApiModule networkModule;

  private final a_2<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  private final a_2<Interceptor> firstInterceptorProvider;

  private final a_2<Interceptor> secondInterceptorProvider;

  private final a_2<Interceptor> thirdInterceptorProvider;

  private final a_2<Interceptor> fourthInterceptorProvider;

  private final a_2<Interceptor> fifthInterceptorProvider;

  private final a_2<CertificatePinner> certificatePinnerProvider;

  public OkHttpClientFactory(ParkingApiModule networkModule,
      a_2<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      a_2<Interceptor> firstInterceptorProvider,
      a_2<Interceptor> secondInterceptorProvider,
      a_2<Interceptor> thirdInterceptorProvider,
      a_2<Interceptor> fourthInterceptorProvider,
      a_2<Interceptor> fifthInterceptorProvider,
      a_2<CertificatePinner> certificatePinnerProvider) {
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
    // Every provider is queried on each get call, so each call builds a new client.
    return provideOkHttpClient(networkModule, httpLoggingInterceptorProvider.get(), firstInterceptorProvider.get(), secondInterceptorProvider.get(), thirdInterceptorProvider.get(), fourthInterceptorProvider.get(), fifthInterceptorProvider.get(), certificatePinnerProvider.get());
  }

  public static OkHttpClientFactory create(ParkingApiModule networkModule,
      a_2<HttpLoggingInterceptor> httpLoggingInterceptorProvider,
      a_2<Interceptor> firstInterceptorProvider,
      a_2<Interceptor> secondInterceptorProvider,
      a_2<Interceptor> thirdInterceptorProvider,
      a_2<Interceptor> fourthInterceptorProvider,
      a_2<Interceptor> fifthInterceptorProvider,
      a_2<CertificatePinner> certificatePinnerProvider) {
    return new OkHttpClientFactory(networkModule, httpLoggingInterceptorProvider, firstInterceptorProvider, secondInterceptorProvider, thirdInterceptorProvider, fourthInterceptorProvider, fifthInterceptorProvider, certificatePinnerProvider);
  }

  /**
   * The argument order must match the module's provideOkHttpClient exactly. Swapping two
   * Interceptor arguments still compiles, yet hands the module a different interceptor in that
   * slot.
   */
  public static OkHttpClient provideOkHttpClient(ParkingApiModule instance,
      HttpLoggingInterceptor httpLoggingInterceptor, Interceptor firstInterceptor,
      Interceptor secondInterceptor, Interceptor thirdInterceptor, Interceptor fourthInterceptor,
      Interceptor fifthInterceptor, CertificatePinner certificatePinner) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.provideOkHttpClient(httpLoggingInterceptor, firstInterceptor, secondInterceptor, thirdInterceptor, fourthInterceptor, fifthInterceptor, certificatePinner));
  }
}
