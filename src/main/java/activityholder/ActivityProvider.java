package activityholder;

import android.app.Activity;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * Reads the activity from the holder on each get, so the result follows whatever the holder
 * currently keeps.
 */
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

  public static Activity provideActivity(ActivityHolder holder) {
    // The call goes through Preconditions.e, and its behaviour when the holder has no activity is
    // not set here.
    return Preconditions.e(holder.getActivity());
  }
}
