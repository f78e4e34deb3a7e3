/*
 * A Dagger factory with no dependencies: get() and newInstance() both return a new
 * ErrorDialogHelper on every call, and create() returns a new factory.
 */
package app.activity;

import app.dialog.ErrorDialogHelper;
import dagger.internal.Factory;

/**
 * Makes the ErrorDialogHelper that stands behind the SDK's PermissionDialogHost.
 */
public final class ActivityTrackerImplFactory implements Factory<ErrorDialogHelper> {
  @Override
  public ErrorDialogHelper get() {
    return newInstance();
  }

  public static ActivityTrackerImplFactory create() {
    return new ActivityTrackerImplFactory();
  }

  public static ErrorDialogHelper newInstance() {
    return new ErrorDialogHelper();
  }
}
