/*
 * Static setters that write the permission manager, view model factory and screen duration tracker
 * into the main activity's fields. The setters share no state, so they can run in any order; a
 * field whose setter was never called keeps its previous value.
 */
package injection;

import androidx.lifecycle.ViewModelProvider;

import app.traffic4.ScreenDurationTracker;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import ch.tcs.android.traffic2020.ui.MainActivity;

/** Writes the injected fields of the traffic MainActivity. */
public final class MainActivityInjector {
  public static void injectPermissionManager(MainActivity instance, TCSAndroidPermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectViewModelFactory(MainActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAlertStore(MainActivity instance, ScreenDurationTracker screenDurationTracker) {
    instance.screenDurationTracker = screenDurationTracker;
  }
}
