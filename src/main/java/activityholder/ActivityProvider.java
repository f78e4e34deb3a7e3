/*
 * Hands out the Activity held by an ActivityHolder, asking the holder again on every get(), so a
 * later change in the holder shows up in the next result.
 */
package activityholder;

import android.app.Activity;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ActivityProvider implements Factory<Activity> {
  private final ActivityHolder holder;

  public ActivityProvider(ActivityHolder holder) {
    this.holder = holder;
  }

  @Override
  public Activity get() {
    return provideActivity(holder);
  }

  public static ActivityProvider create(ActivityHolder holder) {
    return new ActivityProvider(holder);
  }

  /**
   * Static so callers that already have a holder need no factory object.
   */
  public static Activity provideActivity(ActivityHolder holder) {
    // A null from the holder fails here, as for every provides method.
    return Preconditions.checkNotNullFromProvides(holder.getActivity());
  }
}
