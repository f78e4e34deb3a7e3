package app.parking2;

import app.login.DigitalParkingRepository;
import app.navigation.ParkingNavigator;
import app.parking.ParkingAddressResolver;
import app.parking.map2.DialogPresenter;
import app.parking.map2.ParkingErrorHandler;
import app.parking.map2.ParkingTimeFormatter;
import app.parking.map2.PriceFormatter2;
import app.strings2.StringResources;

import ch.tcs.android.parking2020.domain.ParkingReceiptDownloadManager;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new EndParkingViewModel on every get from ten dependencies. Field names do not match
 * their types; for example, sessionProvider supplies ParkingTimeFormatter and cacheProvider
 * supplies ParkingErrorHandler.
 */
public final class ParkingReceiptProvider implements Factory<EndParkingViewModel> {
  private final Provider<ParkingTimeFormatter> sessionProvider;

  private final Provider<DialogPresenter> configProvider;

  private final Provider<ParkingNavigator> repositoryProvider;

  private final Provider<ParkingAddressResolver> networkProvider;

  private final Provider<ParkingNavigator> storageProvider;

  private final Provider<StringResources> tokenProvider;

  private final Provider<ParkingReceiptDownloadManager> downloadManagerProvider;

  private final Provider<DigitalParkingRepository> ticketProvider;

  private final Provider<PriceFormatter2> parkingProvider;

  private final Provider<ParkingErrorHandler> cacheProvider;

  /**
   * repositoryProvider and storageProvider both supply ParkingNavigator, so the compiler cannot
   * catch it if they are swapped.
   */
  public ParkingReceiptProvider(Provider<ParkingTimeFormatter> sessionProvider,
      Provider<DialogPresenter> configProvider,
      Provider<ParkingNavigator> repositoryProvider,
      Provider<ParkingAddressResolver> networkProvider,
      Provider<ParkingNavigator> storageProvider, Provider<StringResources> tokenProvider,
      Provider<ParkingReceiptDownloadManager> downloadManagerProvider,
      Provider<DigitalParkingRepository> ticketProvider,
      Provider<PriceFormatter2> parkingProvider,
      Provider<ParkingErrorHandler> cacheProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
    this.tokenProvider = tokenProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.ticketProvider = ticketProvider;
    this.parkingProvider = parkingProvider;
    this.cacheProvider = cacheProvider;
  }

  public static ParkingReceiptProvider create(Provider<ParkingTimeFormatter> sessionProvider,
      Provider<DialogPresenter> configProvider,
      Provider<ParkingNavigator> repositoryProvider,
      Provider<ParkingAddressResolver> networkProvider,
      Provider<ParkingNavigator> storageProvider, Provider<StringResources> tokenProvider,
      Provider<ParkingReceiptDownloadManager> downloadManagerProvider,
      Provider<DigitalParkingRepository> ticketProvider,
      Provider<PriceFormatter2> parkingProvider,
      Provider<ParkingErrorHandler> cacheProvider) {
    return new ParkingReceiptProvider(sessionProvider, configProvider, repositoryProvider,
        networkProvider, storageProvider, tokenProvider, downloadManagerProvider, ticketProvider,
        parkingProvider, cacheProvider);
  }

  public static EndParkingViewModel provideParkingReceipt(
      ParkingTimeFormatter parkingTimeFormatter, DialogPresenter dialogPresenter,
      ParkingNavigator parkingNavigator, ParkingAddressResolver parkingAddressResolver,
      ParkingNavigator parkingModuleNavigator, StringResources stringsProvider,
      ParkingReceiptDownloadManager parkingReceiptDownloadManager,
      DigitalParkingRepository parkingRepository, PriceFormatter2 priceFormatter,
      ParkingErrorHandler parkingErrorHandler) {
    // The first ParkingNavigator is passed as parkingNavigator and the second as
    // parkingModuleNavigator; keep that order. The view model is built directly, so there is no
    // null check.
    return new EndParkingViewModel(parkingTimeFormatter, dialogPresenter, parkingNavigator,
        parkingAddressResolver, parkingModuleNavigator, stringsProvider,
        parkingReceiptDownloadManager, parkingRepository, priceFormatter, parkingErrorHandler);
  }

  @Override
  public EndParkingViewModel get() {
    // All ten providers are read on each call, in the order of the constructor parameters.
    return provideParkingReceipt(sessionProvider.get(), configProvider.get(), repositoryProvider.get(),
            networkProvider.get(), storageProvider.get(), tokenProvider.get(), downloadManagerProvider.get(), ticketProvider.get(),
            parkingProvider.get(), cacheProvider.get());
  }
}
