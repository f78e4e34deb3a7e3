/*
 * Builds the ScreenLauncher from the current Activity and a UserLoginController through
 * ActivityModule2.provideUserLoginController. Both providers are read in argument order on each
 * get(), so a new launcher can be produced per call unless the graph scopes it.
 */
package app.di5;

import android.app.Activity;
import app.launcher.ScreenLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import login.UserLoginController;

/**
 * Provides the dashboard's ScreenLauncher.
 */
public final class ActivityModule2_ProvideUserLoginControllerFactory implements Factory<ScreenLauncher> {
  private final ActivityModule2 module;
  private final Provider<Activity> activityProvider;
  /**
   * The login controller is only an input here; this factory's output is the ScreenLauncher.
   */
  private final Provider<UserLoginController> userLoginControllerProvider;

  public ActivityModule2_ProvideUserLoginControllerFactory(ActivityModule2 module, Provider<Activity> activityProvider, Provider<UserLoginController> userLoginControllerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.userLoginControllerProvider = userLoginControllerProvider;
  }

  @Override
  public ScreenLauncher get() {
    return provideUserLoginController(module, activityProvider.get(), userLoginControllerProvider.get());
  }

  public static ActivityModule2_ProvideUserLoginControllerFactory create(ActivityModule2 module, Provider<Activity> activityProvider, Provider<UserLoginController> userLoginControllerProvider) {
    return new ActivityModule2_ProvideUserLoginControllerFactory(module, activityProvider, userLoginControllerProvider);
  }

  /**
   * A null launcher from the module throws NullPointerException.
   */
  public static ScreenLauncher provideUserLoginController(ActivityModule2 instance, Activity activity, UserLoginController userLoginController) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserLoginController(activity, userLoginController));
  }
}
