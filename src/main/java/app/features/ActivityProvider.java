package app.features;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Factory for the Activity held by the activity component, so its lifetime follows that component.
 */
public final class ActivityProvider implements Factory<Activity> {
  private final ActivityComponent component;

  public ActivityProvider(ActivityComponent component) {
    this.component = component;
  }

  public static ActivityProvider create(ActivityComponent component) {
    return new ActivityProvider(component);
  }

  public static Activity provideActivity(ActivityComponent component) {
    // Fails fast if the component has no activity to return.
    return checkNotNull(component.activity());
  }

  @Override
  public Activity get() {
    return provideActivity(component);
  }
}
