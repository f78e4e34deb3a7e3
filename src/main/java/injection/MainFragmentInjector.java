/*
 * Writes each dependency of the traffic map fragment into its matching field, one static method
 * per field. The methods share no state, so their order does not matter, and a setter that is not
 * called leaves its field at its prior value. No argument is checked, so null is stored as given.
 */
package injection;

import app.preferences2.TrafficPreferences;
import app.screen.KeepScreenOnManager;
import app.search2.PlaceSearchView;
import app.traffic5.TrafficShowcaseController;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import ch.tcs.android.traffic2020.ui.main.MainFragment;
import helpers.FbrcUtil;
import traffic.viewmodel.TrafficMapController;

/** Writes the injected fields of the traffic map screen. */
public final class MainFragmentInjector {
  /**
   * Private, so the class remains only a holder of static setters.
   */
  private MainFragmentInjector() {}

  public static void injectMapController(MainFragment instance, TrafficMapController mapController) {
    instance.mapController = mapController;
  }

  public static void injectPermissionManager(MainFragment instance, TCSAndroidPermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectTrafficPreferences(MainFragment instance, TrafficPreferences trafficPreferences) {
    instance.trafficPreferences = trafficPreferences;
  }

  public static void injectShowcaseController(MainFragment instance, TrafficShowcaseController showcaseController) {
    instance.showcaseController = showcaseController;
  }

  public static void injectSearchView(MainFragment instance, PlaceSearchView searchView) {
    instance.searchView = searchView;
  }

  public static void injectKeepScreenOnManager(MainFragment instance, KeepScreenOnManager keepScreenOnManager) {
    instance.keepScreenOnManager = keepScreenOnManager;
  }

  /**
   * The FbrcUtil goes into the fragment's fbrcUtil field; LocationPreferencesFactory builds
   * objects of the same type.
   */
  public static void injectLocationPreferences(MainFragment instance, FbrcUtil fbrcUtil) {
    instance.fbrcUtil = fbrcUtil;
  }
}
