/*
 * Supplies an Activity taken from a ScreenModule; get() and the static getActivity share one path,
 * so callers can use either without a factory instance.
 */
package app.di.module;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenActivityFactory implements Factory<Activity> {
  private final ScreenModule module;

  public ScreenActivityFactory(ScreenModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return getActivity(module);
  }

  public static ScreenActivityFactory create(ScreenModule module) {
    return new ScreenActivityFactory(module);
  }

  /**
   * A null result from the module throws NullPointerException, so consumers never receive a null
   * Activity.
   */
  public static Activity getActivity(ScreenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getActivity());
  }
}
