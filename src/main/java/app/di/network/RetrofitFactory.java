package app.di.network;

import c10.a_2;

import app.parking.map2.ParkingAppState;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ry.c_2;
import ry.f_2;

/**
 * Builds the Retrofit instance shared by the API factories from the client, Gson and app state.
 */
public final class RetrofitFactory implements c_2<Retrofit> {
  private final ParkingApiModule networkModule;

  private final a_2<OkHttpClient> okHttpClientProvider;

  private final a_2<Gson> gsonProvider;

  private final a_2<ParkingAppState> sessionProvider;

  public RetrofitFactory(ParkingApiModule networkModule,
      a_2<OkHttpClient> okHttpClientProvider, a_2<Gson> gsonProvider,
      a_2<ParkingAppState> sessionProvider) {
    this.networkModule = networkModule;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Retrofit get() {
    // Every get call queries all three providers, so a new client and Gson come along unless those
    // providers cache them.
    return provideRetrofit(networkModule, okHttpClientProvider.get(), gsonProvider.get(), sessionProvider.get());
  }

  public static RetrofitFactory create(ParkingApiModule networkModule,
      a_2<OkHttpClient> okHttpClientProvider, a_2<Gson> gsonProvider,
      a_2<ParkingAppState> sessionProvider) {
    return new RetrofitFactory(networkModule, okHttpClientProvider, gsonProvider, sessionProvider);
  }

  /**
   * The module receives the app state in addition to the client and Gson.
   */
  public static Retrofit provideRetrofit(ParkingApiModule instance, OkHttpClient okHttpClient,
      Gson gson, ParkingAppState session) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.provideRetrofit(okHttpClient, gson, session));
  }
}
