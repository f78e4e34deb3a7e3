/*
 * Builds a CreditViewModel from a PromotionStore, a PriceFormatter and a ParkingTimeFormatter:
 * get() resolves the three providers and passes the values to provideViewModel, which constructs a
 * new view model each time.
 */
package app.credit;

import javax.inject.Provider;

import app.parking.map2.ParkingTimeFormatter;
import app.parking.map2.PriceFormatter;

import app.parking3.PromotionStore;

import dagger.internal.Factory;

public final class ViewModelFactory implements Factory<CreditViewModel> {
  private final Provider<PromotionStore> managerProvider;

  private final Provider<PriceFormatter> priceUtilsProvider;

  private final Provider<ParkingTimeFormatter> parkingTimeUtilsProvider;

  public ViewModelFactory(Provider<PromotionStore> managerProvider,
      Provider<PriceFormatter> priceUtilsProvider, Provider<ParkingTimeFormatter> parkingTimeUtilsProvider) {
    this.managerProvider = managerProvider;
    this.priceUtilsProvider = priceUtilsProvider;
    this.parkingTimeUtilsProvider = parkingTimeUtilsProvider;
  }

  @Override
  public CreditViewModel get() {
    // The three providers are queried in this left-to-right order on every call; nothing is
    // cached, so two calls give two distinct view models.
    return provideViewModel(managerProvider.get(), priceUtilsProvider.get(), parkingTimeUtilsProvider.get());
  }

  public static ViewModelFactory create(Provider<PromotionStore> managerProvider,
      Provider<PriceFormatter> priceUtilsProvider,
      Provider<ParkingTimeFormatter> parkingTimeUtilsProvider) {
    // Same effect as the constructor; the arguments follow its order.
    return new ViewModelFactory(managerProvider, priceUtilsProvider, parkingTimeUtilsProvider);
  }

  /**
   * Static builder for values already resolved.
   */
  public static CreditViewModel provideViewModel(PromotionStore manager,
      PriceFormatter priceUtils, ParkingTimeFormatter parkingTimeUtils) {
    return new CreditViewModel(manager, priceUtils, parkingTimeUtils);
  }
}
