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

import c10.a_2;

import ry.c_2;

/**
 * Factory that creates {@link OngoingParkingDetailsViewModel} instances from its providers.
 */
public final class ParkingScreenFactory implements c_2<OngoingParkingDetailsViewModel> {
  /**
   * Field names do not match their types (for example clockProvider holds a
   * ParkingSpacesRepository); wiring goes by type and position, never by name.
   */
  private final a_2<ParkingTimeFormatter> parkingStoreProvider;

  private final a_2<OngoingParkingManager> parkingApiProvider;

  private final a_2<ParkingSpacesRepository> clockProvider;

  private final a_2<ParkingNavigator> tariffProvider;

  private final a_2<DialogPresenter> paymentProvider;

  private final a_2<StringResources> locationProvider;

  private final a_2<LanguageProvider> settingsProvider;

  private final a_2<ParkingAnalyticsTracker> receiptProvider;

  private final a_2<ParkingReceiptDownloadManager> downloadManagerProvider;

  private final a_2<DigitalParkingRepository> reportProvider;

  private final a_2<ParkingAppState> preferencesProvider;

  private final a_2<PriceFormatter2> sessionProvider;

  public ParkingScreenFactory(a_2<ParkingTimeFormatter> parkingStoreProvider,
      a_2<OngoingParkingManager> parkingApiProvider,
      a_2<ParkingSpacesRepository> clockProvider,
      a_2<ParkingNavigator> tariffProvider, a_2<DialogPresenter> paymentProvider,
      a_2<StringResources> locationProvider, a_2<LanguageProvider> settingsProvider,
      a_2<ParkingAnalyticsTracker> receiptProvider,
      a_2<ParkingReceiptDownloadManager> downloadManagerProvider,
      a_2<DigitalParkingRepository> reportProvider,
      a_2<ParkingAppState> preferencesProvider, a_2<PriceFormatter2> sessionProvider) {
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
      a_2<ParkingTimeFormatter> parkingStoreProvider,
      a_2<OngoingParkingManager> parkingApiProvider,
      a_2<ParkingSpacesRepository> clockProvider,
      a_2<ParkingNavigator> tariffProvider, a_2<DialogPresenter> paymentProvider,
      a_2<StringResources> locationProvider, a_2<LanguageProvider> settingsProvider,
      a_2<ParkingAnalyticsTracker> receiptProvider,
      a_2<ParkingReceiptDownloadManager> downloadManagerProvider,
      a_2<DigitalParkingRepository> reportProvider,
      a_2<ParkingAppState> preferencesProvider, a_2<PriceFormatter2> sessionProvider) {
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
