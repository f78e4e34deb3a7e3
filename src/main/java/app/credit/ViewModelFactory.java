package app.credit;

import javax.inject.Provider;

import app.parking.map2.ParkingTimeFormatter;
import app.parking.map2.PriceFormatter;

import app.parking3.PromotionStore;

import dagger.internal.Factory;

/**
 * Each get builds a new CreditViewModel from the three providers.
 */
public final class ViewModelFactory implements Factory<CreditViewModel> {
  private final Provider<PromotionStore> configProvider;

  private final Provider<PriceFormatter> apiProvider;

  private final Provider<ParkingTimeFormatter> navigatorProvider;

  public ViewModelFactory(Provider<PromotionStore> configProvider,
      Provider<PriceFormatter> apiProvider, Provider<ParkingTimeFormatter> navigatorProvider) {
    this.configProvider = configProvider;
    this.apiProvider = apiProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CreditViewModel get() {
    // The argument order follows the constructor: promotion store, price formatter, then time
    // formatter.
    return provideViewModel(configProvider.get(), apiProvider.get(), navigatorProvider.get());
  }

  public static ViewModelFactory create(Provider<PromotionStore> configProvider,
      Provider<PriceFormatter> apiProvider,
      Provider<ParkingTimeFormatter> navigatorProvider) {
    return new ViewModelFactory(configProvider, apiProvider, navigatorProvider);
  }

  /**
   * Static builder for values already resolved; the parameter names follow the field names, not
   * the types.
   */
  public static CreditViewModel provideViewModel(PromotionStore config,
      PriceFormatter api, ParkingTimeFormatter navigator) {
    return new CreditViewModel(config, api, navigator);
  }
}
