/*
 * Returns the Activity stored in BaseActivityModule, with no further inputs;
 * BaseActivityModule_ProvideDeviceInfoUtilsFactory takes an Activity provider as one of its
 * inputs.
 */
package app.di5;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's activity.
 */
public final class BaseActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvideActivityFactory(BaseActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static BaseActivityModule_ProvideActivityFactory create(BaseActivityModule module) {
    return new BaseActivityModule_ProvideActivityFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null instead of an Activity.
   */
  public static Activity provideActivity(BaseActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}
