/*
 * Supplies the Activity held by a BasePresenter to a Dagger graph. Each get asks the presenter
 * again through provideActivity and fails with NullPointerException if getActivity returns null.
 */
package app.features;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityProvider implements Factory<Activity> {
  private final BasePresenter component;

  public ActivityProvider(BasePresenter component) {
    this.component = component;
  }

  public static ActivityProvider create(BasePresenter component) {
    return new ActivityProvider(component);
  }

  public static Activity provideActivity(BasePresenter component) {
    return checkNotNull(component.getActivity());
  }

  @Override
  public Activity get() {
    return provideActivity(component);
  }
}
