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
   * Field names do not match their types (for example clockProvider holds a
   * ParkingSpacesRepository); wiring goes by type and position, never by name.
   */
  private final Provider<ParkingTimeFormatter> parkingStoreProvider;

  private final Provider<OngoingParkingManager> parkingApiProvider;

  private final Provider<ParkingSpacesRepository> clockProvider;

  private final Provider<ParkingNavigator> tariffProvider;

  private final Provider<DialogPresenter> paymentProvider;

  private final Provider<StringResources> locationProvider;

  private final Provider<LanguageProvider> settingsProvider;

  private final Provider<ParkingAnalyticsTracker> receiptProvider;

  private final Provider<ParkingReceiptDownloadManager> downloadManagerProvider;

  private final Provider<DigitalParkingRepository> reportProvider;

  private final Provider<ParkingAppState> preferencesProvider;

  private final Provider<PriceFormatter2> sessionProvider;

  public ParkingScreenFactory(Provider<ParkingTimeFormatter> parkingStoreProvider,
      Provider<OngoingParkingManager> parkingApiProvider,
      Provider<ParkingSpacesRepository> clockProvider,
      Provider<ParkingNavigator> tariffProvider, Provider<DialogPresenter> paymentProvider,
      Provider<StringResources> locationProvider, Provider<LanguageProvider> settingsProvider,
      Provider<ParkingAnalyticsTracker> receiptProvider,
      Provider<ParkingReceiptDownloadManager> downloadManagerProvider,
      Provider<DigitalParkingRepository> reportProvider,
      Provider<ParkingAppState> preferencesProvider, Provider<PriceFormatter2> sessionProvider) {
    this.parkingStoreProvider = parkingStoreProvider;
    this.parkingApiProvider = parkingApiProvider;
    this.clockProvider = clockProvider;
    this.tariffProvider = tariffProvider;
    this.paymentProvider = paymentProvider;
    this.locationProvider = locationProvider;
    this.settingsProvider = settingsProvider;
    this.receiptProvider = receiptProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.reportProvider = reportProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OngoingParkingDetailsViewModel get() {
    // All twelve providers are resolved on each call, so every get() yields a fresh view model
    // built from whatever the providers return at that moment.
    return newInstance(parkingStoreProvider.get(), parkingApiProvider.get(), clockProvider.get(), tariffProvider.get(), paymentProvider.get(), locationProvider.get(), settingsProvider.get(), receiptProvider.get(), downloadManagerProvider.get(), reportProvider.get(), preferencesProvider.get(), sessionProvider.get());
  }

  /**
   * Static creator equivalent to the constructor; the argument order must stay identical to the
   * constructor's.
   */
  public static ParkingScreenFactory create(
      Provider<ParkingTimeFormatter> parkingStoreProvider,
      Provider<OngoingParkingManager> parkingApiProvider,
      Provider<ParkingSpacesRepository> clockProvider,
      Provider<ParkingNavigator> tariffProvider, Provider<DialogPresenter> paymentProvider,
      Provider<StringResources> locationProvider, Provider<LanguageProvider> settingsProvider,
      Provider<ParkingAnalyticsTracker> receiptProvider,
      Provider<ParkingReceiptDownloadManager> downloadManagerProvider,
      Provider<DigitalParkingRepository> reportProvider,
      Provider<ParkingAppState> preferencesProvider, Provider<PriceFormatter2> sessionProvider) {
    return new ParkingScreenFactory(parkingStoreProvider, parkingApiProvider, clockProvider, tariffProvider, paymentProvider, locationProvider, settingsProvider, receiptProvider, downloadManagerProvider, reportProvider, preferencesProvider, sessionProvider);
  }

  /**
   * Parameter order mirrors the OngoingParkingDetailsViewModel constructor exactly; since several
   * parameters share no type relation to their names, only position keeps them correct.
   */
  public static OngoingParkingDetailsViewModel newInstance(
      ParkingTimeFormatter parkingStore, OngoingParkingManager parkingApi, ParkingSpacesRepository clock,
      ParkingNavigator tariff, DialogPresenter payment, StringResources location,
      LanguageProvider settings, ParkingAnalyticsTracker receipt,
      ParkingReceiptDownloadManager downloadManager, DigitalParkingRepository report,
      ParkingAppState preferences, PriceFormatter2 session) {
    return new OngoingParkingDetailsViewModel(parkingStore, parkingApi, clock, tariff, payment, location, settings, receipt, downloadManager, report, preferences, session);
  }
}
