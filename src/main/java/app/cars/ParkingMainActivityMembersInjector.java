/*
 * Fills the injectable fields of an existing ParkingMainActivity. injectMembers resolves each of
 * the four providers once and writes the results through the static inject methods, which can also
 * be called alone to set a single field. This class sits in a different package from the activity,
 * so those fields must be public.
 */
package app.cars;

import androidx.lifecycle.a1_2;

import app.utils.PlacesUrlProvider;

import app.navigation.ParkingNavigator;

import ch.tcs.android.parking2020.ui.main.ParkingMainActivity;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ParkingMainActivityMembersInjector implements MembersInjector<ParkingMainActivity> {
  private final Provider<ParkingNavigator> navigatorProvider;

  private final Provider<TCSAndroidPermissionManager> permissionManagerProvider;

  private final Provider<PlacesUrlProvider> placesUrlProviderProvider;

  /**
   * Supplies the a1_2.b_2 value that is stored in the activity's viewModelFactory field.
   */
  private final Provider<a1_2.b_2> viewModelFactoryProvider;

  public ParkingMainActivityMembersInjector(Provider<ParkingNavigator> navigatorProvider,
      Provider<TCSAndroidPermissionManager> permissionManagerProvider,
      Provider<PlacesUrlProvider> placesUrlProviderProvider,
      Provider<a1_2.b_2> viewModelFactoryProvider) {
    this.navigatorProvider = navigatorProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.placesUrlProviderProvider = placesUrlProviderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers and not the
   * providers held inside.
   */
  public static MembersInjector<ParkingMainActivity> create(
      Provider<ParkingNavigator> navigatorProvider,
      Provider<TCSAndroidPermissionManager> permissionManagerProvider,
      Provider<PlacesUrlProvider> placesUrlProviderProvider,
      Provider<a1_2.b_2> viewModelFactoryProvider) {
    return new ParkingMainActivityMembersInjector(navigatorProvider, permissionManagerProvider,
        placesUrlProviderProvider, viewModelFactoryProvider);
  }

  /**
   * Fields are set in the order written. The providers are called on every injection, so injecting
   * the same activity twice replaces each field with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(ParkingMainActivity instance) {
    injectNavigator(instance, navigatorProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectPlacesUrlProvider(instance, placesUrlProviderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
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

  public static void injectViewModelFactory(ParkingMainActivity instance,
      a1_2.b_2 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
