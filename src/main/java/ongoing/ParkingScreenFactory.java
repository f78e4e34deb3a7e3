/*
 * Creates OngoingParkingDetailsViewModel objects for dependency injection from twelve providers.
 * The constructor and create only store the providers. get reads each one once, in field order,
 * and passes the twelve values to newInstance, which hands them on to the view model's
 * constructor. A change to that constructor's parameters has to be carried through the fields, the
 * constructor, create, get and newInstance alike, since all of them list the dependencies in the
 * same order.
 */
package ongoing;

import ch.tcs.android.parking2020.domain.ParkingReceiptDownloadManager;

import app.context2.LanguageProvider;
import app.login.DigitalParkingRepository;
import app.navigation.ParkingNavigator;
import app.parking.map2.DialogPresenter;
import app.parking.map2.ParkingAnalyticsTracker;
import app.parking.map2.ParkingAppState;
import app.parking.map2.ParkingTimeFormatter;
import app.parking.map2.PriceFormatter2;
import app.strings2.StringResources;
import app.viewmodel3.OngoingParkingManager;
import parking.repository.ParkingSpacesRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Factory that creates {@link OngoingParkingDetailsViewModel} instances from its providers.
 */
public final class ParkingScreenFactory implements Factory<OngoingParkingDetailsViewModel> {
  /**
   * Wiring goes by type and position, never by name.
   */
  private final Provider<ParkingTimeFormatter> parkingTimeUtilsProvider;

  private final Provider<OngoingParkingManager> ongoingParkingManagerProvider;

  private final Provider<ParkingSpacesRepository> parkingSpacesRepositoryProvider;

  private final Provider<ParkingNavigator> navigatorProvider;

  private final Provider<DialogPresenter> dialogUtilsProvider;

  private final Provider<StringResources> stringsProviderProvider;

  private final Provider<LanguageProvider> appLanguageProviderProvider;

  private final Provider<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider;

  /**
   * Typed by ParkingReceiptDownloadManager from a separate package; its value becomes the ninth
   * constructor argument.
   */
  private final Provider<ParkingReceiptDownloadManager> parkingReceiptDownloadManagerProvider;

  /**
   * Typed by DigitalParkingRepository; its value becomes the receiptUseCase argument, tenth of
   * twelve.
   */
  private final Provider<DigitalParkingRepository> receiptUseCaseProvider;

  /**
   * Typed by ParkingAppState, the same type ParkingDetailFactory takes for its first provider.
   */
  private final Provider<ParkingAppState> userPreferenceManagerProvider;

  private final Provider<PriceFormatter2> parkingPriceUtilsProvider;

  /**
   * Public, so the factory can be built with new as well as through create; both only keep the
   * references.
   */
  public ParkingScreenFactory(Provider<ParkingTimeFormatter> parkingTimeUtilsProvider,
      Provider<OngoingParkingManager> ongoingParkingManagerProvider,
      Provider<ParkingSpacesRepository> parkingSpacesRepositoryProvider,
      Provider<ParkingNavigator> navigatorProvider, Provider<DialogPresenter> dialogUtilsProvider,
      Provider<StringResources> stringsProviderProvider, Provider<LanguageProvider> appLanguageProviderProvider,
      Provider<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider,
      Provider<ParkingReceiptDownloadManager> parkingReceiptDownloadManagerProvider,
      Provider<DigitalParkingRepository> receiptUseCaseProvider,
      Provider<ParkingAppState> userPreferenceManagerProvider, Provider<PriceFormatter2> parkingPriceUtilsProvider) {
    this.parkingTimeUtilsProvider = parkingTimeUtilsProvider;
    this.ongoingParkingManagerProvider = ongoingParkingManagerProvider;
    this.parkingSpacesRepositoryProvider = parkingSpacesRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.stringsProviderProvider = stringsProviderProvider;
    this.appLanguageProviderProvider = appLanguageProviderProvider;
    this.parkingAnalyticsTrackerProvider = parkingAnalyticsTrackerProvider;
    this.parkingReceiptDownloadManagerProvider = parkingReceiptDownloadManagerProvider;
    this.receiptUseCaseProvider = receiptUseCaseProvider;
    this.userPreferenceManagerProvider = userPreferenceManagerProvider;
    this.parkingPriceUtilsProvider = parkingPriceUtilsProvider;
  }

  /**
   * Returns a newly constructed view model on each call. Providers are read left to right, from
   * parkingTimeUtilsProvider to parkingPriceUtilsProvider. If one throws, the ones after it are
   * never queried and no view model is built.
   */
  @Override
  public OngoingParkingDetailsViewModel get() {
    return newInstance(parkingTimeUtilsProvider.get(), ongoingParkingManagerProvider.get(), parkingSpacesRepositoryProvider.get(), navigatorProvider.get(), dialogUtilsProvider.get(), stringsProviderProvider.get(), appLanguageProviderProvider.get(), parkingAnalyticsTrackerProvider.get(), parkingReceiptDownloadManagerProvider.get(), receiptUseCaseProvider.get(), userPreferenceManagerProvider.get(), parkingPriceUtilsProvider.get());
  }

  /**
   * Gives the same result as calling the public constructor with these twelve providers.
   */
  public static ParkingScreenFactory create(
      Provider<ParkingTimeFormatter> parkingTimeUtilsProvider,
      Provider<OngoingParkingManager> ongoingParkingManagerProvider,
      Provider<ParkingSpacesRepository> parkingSpacesRepositoryProvider,
      Provider<ParkingNavigator> navigatorProvider, Provider<DialogPresenter> dialogUtilsProvider,
      Provider<StringResources> stringsProviderProvider, Provider<LanguageProvider> appLanguageProviderProvider,
      Provider<ParkingAnalyticsTracker> parkingAnalyticsTrackerProvider,
      Provider<ParkingReceiptDownloadManager> parkingReceiptDownloadManagerProvider,
      Provider<DigitalParkingRepository> receiptUseCaseProvider,
      Provider<ParkingAppState> userPreferenceManagerProvider, Provider<PriceFormatter2> parkingPriceUtilsProvider) {
    return new ParkingScreenFactory(parkingTimeUtilsProvider, ongoingParkingManagerProvider, parkingSpacesRepositoryProvider, navigatorProvider, dialogUtilsProvider, stringsProviderProvider, appLanguageProviderProvider, parkingAnalyticsTrackerProvider, parkingReceiptDownloadManagerProvider, receiptUseCaseProvider, userPreferenceManagerProvider, parkingPriceUtilsProvider);
  }

  /**
   * Parameter order mirrors the OngoingParkingDetailsViewModel constructor exactly.
   */
  public static OngoingParkingDetailsViewModel newInstance(
      ParkingTimeFormatter parkingTimeUtils, OngoingParkingManager ongoingParkingManager, ParkingSpacesRepository parkingSpacesRepository,
      ParkingNavigator navigator, DialogPresenter dialogUtils, StringResources stringsProvider,
      LanguageProvider appLanguageProvider, ParkingAnalyticsTracker parkingAnalyticsTracker,
      ParkingReceiptDownloadManager parkingReceiptDownloadManager, DigitalParkingRepository receiptUseCase,
      ParkingAppState userPreferenceManager, PriceFormatter2 parkingPriceUtils) {
    // Every argument is forwarded unchanged. For example, parkingTimeUtils, first here, is the
    // first constructor argument, and parkingPriceUtils, twelfth here, is the last.
    return new OngoingParkingDetailsViewModel(parkingTimeUtils, ongoingParkingManager, parkingSpacesRepository, navigator, dialogUtils, stringsProvider, appLanguageProvider, parkingAnalyticsTracker, parkingReceiptDownloadManager, receiptUseCase, userPreferenceManager, parkingPriceUtils);
  }
}
