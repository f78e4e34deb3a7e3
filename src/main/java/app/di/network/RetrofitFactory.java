/*
 * Builds the Retrofit instance by passing an OkHttpClient, a Gson and the ParkingAppState to the
 * module's provideRetrofit. It sits between OkHttpClientFactory and GsonFactory on the input side
 * and the Retrofit-based API factories on the output side. get() resolves all three providers on
 * each call before delegating. Each resulting API therefore uses whatever client, converter and
 * session these bindings supply.
 */
package app.di.network;

import javax.inject.Provider;

import app.parking.map2.ParkingAppState;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final ParkingApiModule networkModule;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The same ParkingAppState binding also feeds DownloadFileApiFactory and
   * SessionInterceptorFactory.
   */
  private final Provider<ParkingAppState> sessionProvider;

  public RetrofitFactory(ParkingApiModule networkModule,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<ParkingAppState> sessionProvider) {
    this.networkModule = networkModule;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are resolved in parameter order: client, then Gson, then session. Asking for the
    // client first pulls in the whole interceptor chain.
    return provideRetrofit(networkModule, okHttpClientProvider.get(), gsonProvider.get(), sessionProvider.get());
  }

  public static RetrofitFactory create(ParkingApiModule networkModule,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider,
      Provider<ParkingAppState> sessionProvider) {
    return new RetrofitFactory(networkModule, okHttpClientProvider, gsonProvider, sessionProvider);
  }

  /**
   * A null Retrofit from the module is stopped by Dagger's check, so no API factory receives null.
   */
  public static Retrofit provideRetrofit(ParkingApiModule instance, OkHttpClient okHttpClient,
      Gson gson, ParkingAppState session) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, gson, session));
  }
}
