/*
 * Writes dependencies straight into fields of a ParkingUserSettingsFragment through static
 * setters, one per field. The fragment lives in another package and this class does not extend it,
 * so each target field must be public for these assignments to compile.
 */
package app.parking.di;

import injector.MembersInjector;

import ch.tcs.android.parking2020.ui.settings.ParkingUserSettingsFragment;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;

import app.parking.map2.DialogPresenter;
import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingDemoTutorial;
import app.parking.map2.ToastMessenger;

public final class ParkingSettingsFragmentInjector implements MembersInjector<ParkingUserSettingsFragment> {
  /**
   * Sets the fragment's dialogUtils field, not a field named editor; like every setter here, it
   * overwrites the previous value and passes null through unchecked.
   */
  public static void injectEditor(ParkingUserSettingsFragment instance, DialogPresenter editor) {
    instance.dialogUtils = editor;
  }

  public static void injectPermissionManager(ParkingUserSettingsFragment instance,
      TCSAndroidPermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectToastUtils(ParkingUserSettingsFragment instance, ToastMessenger toastUtils) {
    instance.toastUtils = toastUtils;
  }

  public static void injectTutorialHelper(ParkingUserSettingsFragment instance, ParkingDemoTutorial tutorialHelper) {
    instance.tutorialHelper = tutorialHelper;
  }

  public static void injectUserPreferenceManager(ParkingUserSettingsFragment instance, ParkingAppState userPreferenceManager) {
    instance.userPreferenceManager = userPreferenceManager;
  }
}
