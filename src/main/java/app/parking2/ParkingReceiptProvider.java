/*
 * Supplies EndParkingViewModel instances by collecting ten dependencies from Providers and passing
 * them to the EndParkingViewModel constructor. get fetches every value in constructor order and
 * delegates to the static provideParkingReceipt, which can also be called with ready values. Field
 * names often differ from their types; for example, dialogUtilsProvider gives a DialogPresenter
 * and receiptUseCaseProvider gives a DigitalParkingRepository. When wiring, go by the types and by
 * position.
 */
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
 * Builds a new EndParkingViewModel on every get from ten dependencies.
 */
public final class ParkingReceiptProvider implements Factory<EndParkingViewModel> {
  /**
   * Feeds the first constructor argument, a ParkingTimeFormatter.
   */
  private final Provider<ParkingTimeFormatter> parkingTimeUtilsProvider;

  private final Provider<DialogPresenter> dialogUtilsProvider;

  private final Provider<ParkingNavigator> parkingModuleNavigatorProvider;

  /**
   * Supplies a ParkingAddressResolver, passed fourth, between the two ParkingNavigator arguments.
   */
  private final Provider<ParkingAddressResolver> asyncGeocoderProvider;

  /**
   * This is the second ParkingNavigator and becomes the fifth argument;
   * parkingModuleNavigatorProvider feeds the third.
   */
  private final Provider<ParkingNavigator> navigatorProvider;

  /**
   * Yields StringResources, passed sixth as stringsProvider.
   */
  private final Provider<StringResources> stringsProviderProvider;

  private final Provider<ParkingReceiptDownloadManager> downloadManagerProvider;

  /**
   * Yields a DigitalParkingRepository, passed eighth as parkingRepository.
   */
  private final Provider<DigitalParkingRepository> receiptUseCaseProvider;

  /**
   * Yields a PriceFormatter2, the ninth argument.
   */
  private final Provider<PriceFormatter2> parkingPriceUtilsProvider;

  /**
   * Yields a ParkingErrorHandler, the last argument.
   */
  private final Provider<ParkingErrorHandler> apiErrorHandlerProvider;

  /**
   * parkingModuleNavigatorProvider and navigatorProvider both supply ParkingNavigator, so the compiler cannot
   * catch it if they are swapped.
   */
  public ParkingReceiptProvider(Provider<ParkingTimeFormatter> parkingTimeUtilsProvider,
      Provider<DialogPresenter> dialogUtilsProvider,
      Provider<ParkingNavigator> parkingModuleNavigatorProvider,
      Provider<ParkingAddressResolver> asyncGeocoderProvider,
      Provider<ParkingNavigator> navigatorProvider, Provider<StringResources> stringsProviderProvider,
      Provider<ParkingReceiptDownloadManager> downloadManagerProvider,
      Provider<DigitalParkingRepository> receiptUseCaseProvider,
      Provider<PriceFormatter2> parkingPriceUtilsProvider,
      Provider<ParkingErrorHandler> apiErrorHandlerProvider) {
    // These are plain assignments and no Provider is called here, so the order in which
    // dependencies are built is decided only in get.
    this.parkingTimeUtilsProvider = parkingTimeUtilsProvider;
    this.dialogUtilsProvider = dialogUtilsProvider;
    this.parkingModuleNavigatorProvider = parkingModuleNavigatorProvider;
    this.asyncGeocoderProvider = asyncGeocoderProvider;
    this.navigatorProvider = navigatorProvider;
    this.stringsProviderProvider = stringsProviderProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.receiptUseCaseProvider = receiptUseCaseProvider;
    this.parkingPriceUtilsProvider = parkingPriceUtilsProvider;
    this.apiErrorHandlerProvider = apiErrorHandlerProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order. Apart from the two
   * ParkingNavigator Providers, a misordered argument fails to compile.
   */
  public static ParkingReceiptProvider create(Provider<ParkingTimeFormatter> parkingTimeUtilsProvider,
      Provider<DialogPresenter> dialogUtilsProvider,
      Provider<ParkingNavigator> parkingModuleNavigatorProvider,
      Provider<ParkingAddressResolver> asyncGeocoderProvider,
      Provider<ParkingNavigator> navigatorProvider, Provider<StringResources> stringsProviderProvider,
      Provider<ParkingReceiptDownloadManager> downloadManagerProvider,
      Provider<DigitalParkingRepository> receiptUseCaseProvider,
      Provider<PriceFormatter2> parkingPriceUtilsProvider,
      Provider<ParkingErrorHandler> apiErrorHandlerProvider) {
    return new ParkingReceiptProvider(parkingTimeUtilsProvider, dialogUtilsProvider, parkingModuleNavigatorProvider,
        asyncGeocoderProvider, navigatorProvider, stringsProviderProvider, downloadManagerProvider, receiptUseCaseProvider,
        parkingPriceUtilsProvider, apiErrorHandlerProvider);
  }

  public static EndParkingViewModel provideParkingReceipt(
      ParkingTimeFormatter parkingTimeFormatter, DialogPresenter dialogPresenter,
      ParkingNavigator parkingModuleNavigator, ParkingAddressResolver parkingAddressResolver,
      ParkingNavigator navigator, StringResources stringsProvider,
      ParkingReceiptDownloadManager parkingReceiptDownloadManager,
      DigitalParkingRepository parkingRepository, PriceFormatter2 priceFormatter,
      ParkingErrorHandler parkingErrorHandler) {
    // The first ParkingNavigator is passed as parkingModuleNavigator and the second as
    // navigator; keep that order. The view model is built directly, so there is no
    // null check.
    return new EndParkingViewModel(parkingTimeFormatter, dialogPresenter, parkingModuleNavigator,
        parkingAddressResolver, navigator, stringsProvider,
        parkingReceiptDownloadManager, parkingRepository, priceFormatter, parkingErrorHandler);
  }

  @Override
  public EndParkingViewModel get() {
    // All ten Providers are queried on each call in argument order. If one throws, the later
    // Providers are not queried and no view model is built.
    return provideParkingReceipt(parkingTimeUtilsProvider.get(), dialogUtilsProvider.get(), parkingModuleNavigatorProvider.get(),
            asyncGeocoderProvider.get(), navigatorProvider.get(), stringsProviderProvider.get(), downloadManagerProvider.get(), receiptUseCaseProvider.get(),
            parkingPriceUtilsProvider.get(), apiErrorHandlerProvider.get());
  }
}
