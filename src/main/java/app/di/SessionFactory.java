/*
 * Builds a ParkingAddressResolver by handing the Context and the ParkingMapperUtils, each resolved
 * from its provider, to AppModule.provideLocationResolver. get() performs both lookups on each
 * call and delegates to the static provideSession, which rejects a null module result with an
 * exception.
 */
package app.di;

import android.content.Context;

import app.parking.ParkingAddressResolver;
import app.parking.map2.ParkingMapperUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionFactory implements Factory<ParkingAddressResolver> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ParkingMapperUtils> parkingMapperUtilsProvider;

  public SessionFactory(AppModule module, Provider<Context> contextProvider,
      Provider<ParkingMapperUtils> parkingMapperUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.parkingMapperUtilsProvider = parkingMapperUtilsProvider;
  }

  public static SessionFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<ParkingMapperUtils> parkingMapperUtilsProvider) {
    return new SessionFactory(module, contextProvider, parkingMapperUtilsProvider);
  }

  public static ParkingAddressResolver provideSession(AppModule instance, Context context,
      ParkingMapperUtils parkingMapperUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationResolver(context, parkingMapperUtils));
  }

  @Override
  public ParkingAddressResolver get() {
    // The context is resolved before the mapper utils, matching the module method's parameter
    // order, and both are fetched anew on each call.
    return provideSession(module, contextProvider.get(), parkingMapperUtilsProvider.get());
  }
}
