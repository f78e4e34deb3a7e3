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

import c10.Provider2;

import ry.Factory;

/**
 * Builds a new EndParkingViewModel on every get from ten dependencies. Field names do not match
 * their types; for example, sessionProvider supplies ParkingTimeFormatter and cacheProvider
 * supplies ParkingErrorHandler.
 */
public final class ParkingReceiptProvider implements Factory<EndParkingViewModel> {
  private final Provider2<ParkingTimeFormatter> sessionProvider;

  private final Provider2<DialogPresenter> configProvider;

  private final Provider2<ParkingNavigator> repositoryProvider;

  private final Provider2<ParkingAddressResolver> networkProvider;

  private final Provider2<ParkingNavigator> storageProvider;

  private final Provider2<StringResources> tokenProvider;

  private final Provider2<ParkingReceiptDownloadManager> downloadManagerProvider;

  private final Provider2<DigitalParkingRepository> ticketProvider;

  private final Provider2<PriceFormatter2> parkingProvider;

  private final Provider2<ParkingErrorHandler> cacheProvider;

  /**
   * repositoryProvider and storageProvider both supply ParkingNavigator, so the compiler cannot
   * catch it if they are swapped.
   */
  public ParkingReceiptProvider(Provider2<ParkingTimeFormatter> sessionProvider,
      Provider2<DialogPresenter> configProvider,
      Provider2<ParkingNavigator> repositoryProvider,
      Provider2<ParkingAddressResolver> networkProvider,
      Provider2<ParkingNavigator> storageProvider, Provider2<StringResources> tokenProvider,
      Provider2<ParkingReceiptDownloadManager> downloadManagerProvider,
      Provider2<DigitalParkingRepository> ticketProvider,
      Provider2<PriceFormatter2> parkingProvider,
      Provider2<ParkingErrorHandler> cacheProvider) {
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

  public static ParkingReceiptProvider create(Provider2<ParkingTimeFormatter> sessionProvider,
      Provider2<DialogPresenter> configProvider,
      Provider2<ParkingNavigator> repositoryProvider,
      Provider2<ParkingAddressResolver> networkProvider,
      Provider2<ParkingNavigator> storageProvider, Provider2<StringResources> tokenProvider,
      Provider2<ParkingReceiptDownloadManager> downloadManagerProvider,
      Provider2<DigitalParkingRepository> ticketProvider,
      Provider2<PriceFormatter2> parkingProvider,
      Provider2<ParkingErrorHandler> cacheProvider) {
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
