/*
 * Narrows an UptimeProvider to the TimeProvider interface through AppModule.provideAppUtils. get()
 * asks appUtilsProvider for the UptimeProvider on each call and passes it to the module, keeping
 * no copy itself.
 */
package app.di6;

import app.deviceinfo.TimeProvider;
import app.notifications.UptimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands the graph's UptimeProvider on as the TimeProvider the remote-config repository reads.
 */
public final class AppModule_ProvideAppUtilsFactory implements Factory<TimeProvider> {
  private final AppModule module;
  private final Provider<UptimeProvider> appUtilsProvider;

  public AppModule_ProvideAppUtilsFactory(AppModule module, Provider<UptimeProvider> appUtilsProvider) {
    this.module = module;
    this.appUtilsProvider = appUtilsProvider;
  }

  @Override
  public TimeProvider get() {
    return provideAppUtils(module, appUtilsProvider.get());
  }

  public static AppModule_ProvideAppUtilsFactory create(AppModule module, Provider<UptimeProvider> appUtilsProvider) {
    return new AppModule_ProvideAppUtilsFactory(module, appUtilsProvider);
  }

  /**
   * Throws NullPointerException if the module returns null instead of a TimeProvider.
   */
  public static TimeProvider provideAppUtils(AppModule instance, UptimeProvider appUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUtils(appUtils));
  }
}
