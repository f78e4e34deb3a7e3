/*
 * Binds Activity to ActivityModule.getActivity, so the activity comes from whichever module
 * instance the factory was created with. A null from getActivity raises NullPointerException in
 * the static getActivity.
 */
package app.di.module;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailsActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public DetailsActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return getActivity(module);
  }

  public static DetailsActivityFactory create(ActivityModule module) {
    return new DetailsActivityFactory(module);
  }

  public static Activity getActivity(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getActivity());
  }
}
