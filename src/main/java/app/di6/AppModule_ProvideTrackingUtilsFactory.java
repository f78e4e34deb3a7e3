/*
 * Obtains the DateFormatter from AppModule.provideTrackingUtils. That method takes no
 * dependencies, so the module is the factory's only field, and each get() calls it again.
 */
package app.di6;

import app.utils.DateFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the app's DateFormatter.
 */
public final class AppModule_ProvideTrackingUtilsFactory implements Factory<DateFormatter> {
  private final AppModule module;

  public AppModule_ProvideTrackingUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DateFormatter get() {
    return provideTrackingUtils(module);
  }

  public static AppModule_ProvideTrackingUtilsFactory create(AppModule module) {
    return new AppModule_ProvideTrackingUtilsFactory(module);
  }

  public static DateFormatter provideTrackingUtils(AppModule instance) {
    // A null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackingUtils());
  }
}
