/*
 * Supplies StringResources by returning AppModule.provideAppConfig(), a no-argument module call
 * made on each get(); the result goes through checkNotNullFromProvides, so null is rejected with
 * an exception.
 */
package app.di;

import app.strings2.StringResources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationServiceFactory implements Factory<StringResources> {
  private final AppModule module;

  public LocationServiceFactory(AppModule module) {
    this.module = module;
  }

  public static LocationServiceFactory create(AppModule module) {
    return new LocationServiceFactory(module);
  }

  public static StringResources provideLocationService(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfig());
  }

  @Override
  public StringResources get() {
    return provideLocationService(module);
  }
}
