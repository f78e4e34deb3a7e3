/*
 * Supplies the NotificationIconHelper from AppModule.provideLocaleUtils, a method with no inputs;
 * the factory stores only the module reference.
 */
package app.di6;

import app.deviceinfo.NotificationIconHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the NotificationIconHelper.
 */
public final class AppModule_ProvideLocaleUtilsFactory implements Factory<NotificationIconHelper> {
  private final AppModule module;

  public AppModule_ProvideLocaleUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationIconHelper get() {
    return provideLocaleUtils(module);
  }

  public static AppModule_ProvideLocaleUtilsFactory create(AppModule module) {
    return new AppModule_ProvideLocaleUtilsFactory(module);
  }

  /**
   * Null from the module is turned into NullPointerException, so injected helpers are never null.
   */
  public static NotificationIconHelper provideLocaleUtils(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleUtils());
  }
}
