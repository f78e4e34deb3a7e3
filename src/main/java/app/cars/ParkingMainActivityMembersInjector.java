package app.cars;

import androidx.lifecycle.a1_2;

import app.utils.PlacesUrlProvider;

import app.navigation.ParkingNavigator;

import ch.tcs.android.parking2020.ui.main.ParkingMainActivity;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import dagger.MembersInjector;

/**
 * These setters write the activity fields directly. viewModelFactory is an a1_2.b_2 stored as
 * given.
 */
public final class ParkingMainActivityMembersInjector implements MembersInjector<ParkingMainActivity> {
  public static void injectNavigator(ParkingMainActivity instance, ParkingNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPermissionManager(ParkingMainActivity instance,
      TCSAndroidPermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectPlacesUrlProvider(ParkingMainActivity instance, PlacesUrlProvider placesUrlProvider) {
    instance.placesUrlProvider = placesUrlProvider;
  }

  /**
   * The activity holds this factory rather than a view model, so view models are created from it
   * later, not here.
   */
  public static void injectViewModelFactory(ParkingMainActivity instance,
      a1_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
