/*
 * Supplies the SwipeDeleteAnimator straight from AppModule.provideDeviceInfo, which takes no
 * inputs; get() and the static method share that one path.
 */
package app.di6;

import app.deviceinfo.SwipeDeleteAnimator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the swipe-to-delete animator.
 */
public final class AppModule_ProvideDeviceInfoFactory implements Factory<SwipeDeleteAnimator> {
  private final AppModule module;

  public AppModule_ProvideDeviceInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SwipeDeleteAnimator get() {
    return provideDeviceInfo(module);
  }

  public static AppModule_ProvideDeviceInfoFactory create(AppModule module) {
    return new AppModule_ProvideDeviceInfoFactory(module);
  }

  /**
   * A null animator from the module throws NullPointerException.
   */
  public static SwipeDeleteAnimator provideDeviceInfo(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfo());
  }
}
