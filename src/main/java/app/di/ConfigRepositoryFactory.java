/*
 * Supplies a ParkingGeometryParser by calling AppModule.provideDefaultFormatter(), which takes no
 * arguments, so this factory needs only the module; a null result makes checkNotNullFromProvides
 * throw.
 */
package app.di;

import app.parking.map2.ParkingGeometryParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigRepositoryFactory implements Factory<ParkingGeometryParser> {
  private final AppModule module;

  public ConfigRepositoryFactory(AppModule module) {
    this.module = module;
  }

  public static ConfigRepositoryFactory create(AppModule module) {
    return new ConfigRepositoryFactory(module);
  }

  public static ParkingGeometryParser provideConfigRepository(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultFormatter());
  }

  @Override
  public ParkingGeometryParser get() {
    return provideConfigRepository(module);
  }
}
