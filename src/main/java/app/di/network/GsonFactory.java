package app.di.network;

import com.google.gson.Gson;

import ry.c_2;
import ry.f_2;

/**
 * Supplies the module's Gson; the same Gson provider also feeds Retrofit and the remote config
 * repository.
 */
public final class GsonFactory implements c_2<Gson> {
  private final ParkingApiModule networkModule;

  public GsonFactory(ParkingApiModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public Gson get() {
    return provideGson(networkModule);
  }

  public static GsonFactory create(ParkingApiModule networkModule) {
    return new GsonFactory(networkModule);
  }

  public static Gson provideGson(ParkingApiModule instance) {
    // The module's result passes through f_2.e before it is returned.
    return f_2.e(instance.provideGson());
  }
}
