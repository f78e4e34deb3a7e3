/*
 * Fills the timeUtils and stringsProvider fields of a PaymentMeanViewHolder that has already been
 * built. injectMembers takes a fresh value from each provider and assigns it through the static
 * setters, so the holder must be constructed before this runs.
 */
package ch.tcs.android.parking2020.ui.payments;

import injectors.MembersInjector;

import app.parking.map2.ParkingTimeFormatter;

import providers.Provider2;

import app.strings2.StringResources;

public final class PaymentMeanViewHolder_MembersInjector implements MembersInjector<PaymentMeanViewHolder> {
  private final Provider2<ParkingTimeFormatter> timeUtilsProvider;

  private final Provider2<StringResources> stringsProvider;

  public PaymentMeanViewHolder_MembersInjector(Provider2<ParkingTimeFormatter> timeUtilsProvider,
      Provider2<StringResources> stringsProvider) {
    this.timeUtilsProvider = timeUtilsProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public void injectMembers(PaymentMeanViewHolder instance) {
    injectTimeUtils(instance, timeUtilsProvider.get());
    injectStringsProvider(instance, stringsProvider.get());
  }

  public static MembersInjector<PaymentMeanViewHolder> create(
      Provider2<ParkingTimeFormatter> timeUtilsProvider,
      Provider2<StringResources> stringsProvider) {
    return new PaymentMeanViewHolder_MembersInjector(timeUtilsProvider, stringsProvider);
  }

  /**
   * The field named stringsProvider receives a StringResources value, not a provider.
   */
  public static void injectStringsProvider(PaymentMeanViewHolder instance,
      StringResources stringsProvider) {
    instance.stringsProvider = stringsProvider;
  }

  /**
   * Assigns directly to the field and replaces any earlier value.
   */
  public static void injectTimeUtils(PaymentMeanViewHolder instance,
      ParkingTimeFormatter timeUtils) {
    instance.timeUtils = timeUtils;
  }
}
