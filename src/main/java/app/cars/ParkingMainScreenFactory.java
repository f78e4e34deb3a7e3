/*
 * Creates a ParkingMapViewModel from nine providers. The constructor and create only store them.
 * get() resolves all nine and passes the values to provideInstance, which calls the view model
 * constructor, so each get() returns a new ParkingMapViewModel. Two of the providers,
 * parkingModuleNavigator and navigator, have the same ParkingNavigator type and are kept and
 * passed separately.
 */
package app.cars;

import app.parking.map2.ParkingMapperUtils;
import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingDemoTutorial;
import app.parking.map2.SnackbarHelper;
import app.parking.map2.ToastMessenger;
import app.login.RequestParkingsUseCase;
import app.navigation.ParkingNavigator;
import app.parking.ParkingAddressResolver;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ParkingMainScreenFactory implements Factory<ParkingMapViewModel> {
  /**
   * Supplies the first constructor argument. Its type matches navigator, so swapping the two in
   * any argument list still compiles and silently changes which provider feeds which slot.
   */
  private final Provider<ParkingNavigator> parkingModuleNavigator;

  private final Provider<RequestParkingsUseCase> requestParkingsUseCase;

  private final Provider<ParkingAddressResolver> geocoder;

  private final Provider<SnackbarHelper> snackbarHelper;

  private final Provider<ToastMessenger> toastMessenger;

  /**
   * Supplies the sixth constructor argument; whether it returns the same object as
   * parkingModuleNavigator depends only on the providers passed in.
   */
  private final Provider<ParkingNavigator> navigator;

  private final Provider<ParkingMapperUtils> parkingMapperUtils;

  /**
   * Supplies the ParkingAppState that is passed as the eighth constructor argument.
   */
  private final Provider<ParkingAppState> userPreferenceManager;

  private final Provider<ParkingDemoTutorial> tutorialHelper;

  public ParkingMainScreenFactory(Provider<ParkingNavigator> parkingModuleNavigator,
      Provider<RequestParkingsUseCase> requestParkingsUseCase,
      Provider<ParkingAddressResolver> geocoder, Provider<SnackbarHelper> snackbarHelper,
      Provider<ToastMessenger> toastMessenger, Provider<ParkingNavigator> navigator,
      Provider<ParkingMapperUtils> parkingMapperUtils,
      Provider<ParkingAppState> userPreferenceManager,
      Provider<ParkingDemoTutorial> tutorialHelper) {
    this.parkingModuleNavigator = parkingModuleNavigator;
    this.requestParkingsUseCase = requestParkingsUseCase;
    this.geocoder = geocoder;
    this.snackbarHelper = snackbarHelper;
    this.toastMessenger = toastMessenger;
    this.navigator = navigator;
    this.parkingMapperUtils = parkingMapperUtils;
    this.userPreferenceManager = userPreferenceManager;
    this.tutorialHelper = tutorialHelper;
  }

  public static ParkingMainScreenFactory create(
      Provider<ParkingNavigator> parkingModuleNavigator,
      Provider<RequestParkingsUseCase> requestParkingsUseCase,
      Provider<ParkingAddressResolver> geocoder, Provider<SnackbarHelper> snackbarHelper,
      Provider<ToastMessenger> toastMessenger, Provider<ParkingNavigator> navigator,
      Provider<ParkingMapperUtils> parkingMapperUtils,
      Provider<ParkingAppState> userPreferenceManager,
      Provider<ParkingDemoTutorial> tutorialHelper) {
    return new ParkingMainScreenFactory(parkingModuleNavigator, requestParkingsUseCase, geocoder, snackbarHelper, toastMessenger, navigator, parkingMapperUtils, userPreferenceManager, tutorialHelper);
  }

  public static ParkingMapViewModel provideInstance(
      ParkingNavigator parkingModuleNavigator, RequestParkingsUseCase requestParkingsUseCase,
      ParkingAddressResolver geocoder, SnackbarHelper snackbarHelper,
      ToastMessenger toastMessenger, ParkingNavigator navigator,
      ParkingMapperUtils parkingMapperUtils, ParkingAppState userPreferenceManager,
      ParkingDemoTutorial tutorialHelper) {
    // No null checks are made. The argument order must match the ParkingMapViewModel constructor
    // exactly, which matters most for the two ParkingNavigator arguments.
    return new ParkingMapViewModel(parkingModuleNavigator, requestParkingsUseCase, geocoder, snackbarHelper, toastMessenger, navigator, parkingMapperUtils, userPreferenceManager, tutorialHelper);
  }

  @Override
  public ParkingMapViewModel get() {
    // Providers are resolved left to right. parkingModuleNavigator.get() and navigator.get() are
    // separate calls, so even a single underlying binding is asked twice for each view model.
    return provideInstance(parkingModuleNavigator.get(), requestParkingsUseCase.get(), geocoder.get(), snackbarHelper.get(), toastMessenger.get(), navigator.get(), parkingMapperUtils.get(), userPreferenceManager.get(), tutorialHelper.get());
  }
}
