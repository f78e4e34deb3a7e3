package app.cars;

import app.parking.map2.ParkingMapperUtils;
import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingDemoTutorial;
import app.parking.map2.SnackbarHelper;
import app.parking.map2.ToastMessenger;
import app.login.RequestParkingsUseCase;
import app.navigation.ParkingNavigator;
import app.parking.ParkingAddressResolver;
import c10.a_2;
import ry.c_2;

/**
 * Every get() call pulls all nine dependencies again and builds a new ParkingMapViewModel. Nothing
 * here caches the result.
 */
public final class ParkingMainScreenFactory implements c_2<ParkingMapViewModel> {
  /**
   * parkingModuleNavigator and navigator are both ParkingNavigator providers, kept separate.
   * Swapping them compiles silently because the types match.
   */
  private final a_2<ParkingNavigator> parkingModuleNavigator;

  private final a_2<RequestParkingsUseCase> requestParkingsUseCase;

  private final a_2<ParkingAddressResolver> geocoder;

  private final a_2<SnackbarHelper> snackbarHelper;

  private final a_2<ToastMessenger> toastMessenger;

  private final a_2<ParkingNavigator> navigator;

  private final a_2<ParkingMapperUtils> parkingMapperUtils;

  /**
   * This field is named userPreferenceManager but holds a ParkingAppState provider. The
   * constructor order below relies on it being in the eighth position.
   */
  private final a_2<ParkingAppState> userPreferenceManager;

  private final a_2<ParkingDemoTutorial> tutorialHelper;

  public ParkingMainScreenFactory(a_2<ParkingNavigator> parkingModuleNavigator,
      a_2<RequestParkingsUseCase> requestParkingsUseCase,
      a_2<ParkingAddressResolver> geocoder, a_2<SnackbarHelper> snackbarHelper,
      a_2<ToastMessenger> toastMessenger, a_2<ParkingNavigator> navigator,
      a_2<ParkingMapperUtils> parkingMapperUtils,
      a_2<ParkingAppState> userPreferenceManager,
      a_2<ParkingDemoTutorial> tutorialHelper) {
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
      a_2<ParkingNavigator> parkingModuleNavigator,
      a_2<RequestParkingsUseCase> requestParkingsUseCase,
      a_2<ParkingAddressResolver> geocoder, a_2<SnackbarHelper> snackbarHelper,
      a_2<ToastMessenger> toastMessenger, a_2<ParkingNavigator> navigator,
      a_2<ParkingMapperUtils> parkingMapperUtils,
      a_2<ParkingAppState> userPreferenceManager,
      a_2<ParkingDemoTutorial> tutorialHelper) {
    return new ParkingMainScreenFactory(parkingModuleNavigator, requestParkingsUseCase, geocoder, snackbarHelper, toastMessenger, navigator, parkingMapperUtils, userPreferenceManager, tutorialHelper);
  }

  /**
   * The argument order must match the ParkingMapViewModel constructor exactly. The two
   * ParkingNavigator parameters, first and sixth, would not be caught by the compiler if they were
   * swapped.
   */
  public static ParkingMapViewModel provideInstance(
      ParkingNavigator parkingModuleNavigator, RequestParkingsUseCase requestParkingsUseCase,
      ParkingAddressResolver geocoder, SnackbarHelper snackbarHelper,
      ToastMessenger toastMessenger, ParkingNavigator navigator,
      ParkingMapperUtils parkingMapperUtils, ParkingAppState userPreferenceManager,
      ParkingDemoTutorial tutorialHelper) {
    return new ParkingMapViewModel(parkingModuleNavigator, requestParkingsUseCase, geocoder, snackbarHelper, toastMessenger, navigator, parkingMapperUtils, userPreferenceManager, tutorialHelper);
  }

  @Override
  public ParkingMapViewModel get() {
    // Each provider's get() is called once per view model, in declaration order. Any provider that
    // builds fresh objects gives each view model its own instance.
    return provideInstance(parkingModuleNavigator.get(), requestParkingsUseCase.get(), geocoder.get(), snackbarHelper.get(), toastMessenger.get(), navigator.get(), parkingMapperUtils.get(), userPreferenceManager.get(), tutorialHelper.get());
  }
}
