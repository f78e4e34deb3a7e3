/*
 * Injects six collaborators, from a status binder to the app state, into a ParkingMainFragment.
 * injectMembers pulls one value from each stored provider and hands it to the matching static
 * inject method, which assigns the fragment field directly. The static methods let a caller set
 * one field without the others. The fields are written from another package, so they must be
 * public.
 */
package app.cars;

import ch.tcs.android.parking2020.ui.main.ParkingMainFragment;
import ch.tcs.android.parking2020.ui.main.controllers.ParkingMapController2;
import ch.tcs.android.tcsframework.managers.permissions.TCSAndroidPermissionManager;

import app.parking.map2.ParkingStatusBinder;
import app.parking.map2.DialogPresenter;
import app.parking.map2.ParkingAppState;
import app.navigation.ParkingNavigator;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ParkingMainFragmentMembersInjector implements MembersInjector<ParkingMainFragment> {
  private final Provider<ParkingStatusBinder> statusBinderProvider;

  private final Provider<DialogPresenter> dialogPresenterProvider;

  private final Provider<ParkingMapController2> mapControllerProvider;

  private final Provider<ParkingNavigator> navigatorProvider;

  private final Provider<TCSAndroidPermissionManager> permissionManagerProvider;

  private final Provider<ParkingAppState> appStateProvider;

  /**
   * Only this constructor builds the injector. It stores the providers without calling them, so
   * nothing is resolved until injectMembers runs.
   */
  public ParkingMainFragmentMembersInjector(Provider<ParkingStatusBinder> statusBinderProvider,
      Provider<DialogPresenter> dialogPresenterProvider,
      Provider<ParkingMapController2> mapControllerProvider,
      Provider<ParkingNavigator> navigatorProvider,
      Provider<TCSAndroidPermissionManager> permissionManagerProvider,
      Provider<ParkingAppState> appStateProvider) {
    this.statusBinderProvider = statusBinderProvider;
    this.dialogPresenterProvider = dialogPresenterProvider;
    this.mapControllerProvider = mapControllerProvider;
    this.navigatorProvider = navigatorProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.appStateProvider = appStateProvider;
  }

  /**
   * Each call resolves all six providers in the listed order and overwrites fields even if they
   * were already set. If a provider throws, the earlier fields stay assigned and the later ones
   * stay untouched.
   */
  @Override
  public void injectMembers(ParkingMainFragment instance) {
    injectStatusBinder(instance, statusBinderProvider.get());
    injectDialogPresenter(instance, dialogPresenterProvider.get());
    injectMapController(instance, mapControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectAppState(instance, appStateProvider.get());
  }

  public static void injectStatusBinder(ParkingMainFragment instance, ParkingStatusBinder statusBinder) {
    instance.statusBinder = statusBinder;
  }

  public static void injectDialogPresenter(ParkingMainFragment instance, DialogPresenter dialogPresenter) {
    instance.dialogPresenter = dialogPresenter;
  }

  /**
   * Stores the value as given, null included; no check is made before the assignment.
   */
  public static void injectMapController(ParkingMainFragment instance, ParkingMapController2 mapController) {
    instance.mapController = mapController;
  }

  public static void injectNavigator(ParkingMainFragment instance, ParkingNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPermissionManager(ParkingMainFragment instance,
      TCSAndroidPermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectAppState(ParkingMainFragment instance, ParkingAppState appState) {
    instance.appState = appState;
  }
}
