/*
 * Sets a PriceFormatter and a PromotionStore on a ParkingWebCheckInFragment. injectMembers() takes
 * one value from each provider and stores it through static methods. Those methods assign the
 * fragment's fields directly, and the fields must be public because the fragment lives in another
 * package.
 */
package parking.checkin;

import app.parking.map2.PriceFormatter;

import app.parking3.PromotionStore;

import ch.tcs.android.parking2020.ui.checkin.ParkingWebCheckInFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingWebCheckInFragmentInjector implements MembersInjector<ParkingWebCheckInFragment> {
    private final Provider<PriceFormatter> priceUtilsProvider;

    private final Provider<PromotionStore> promotionManagerProvider;

    public ParkingWebCheckInFragmentInjector(Provider<PriceFormatter> priceUtilsProvider, Provider<PromotionStore> promotionManagerProvider) {
        this.priceUtilsProvider = priceUtilsProvider;
        this.promotionManagerProvider = promotionManagerProvider;
    }

    @Override
    public void injectMembers(ParkingWebCheckInFragment instance) {
        // The price formatter is set before the promotion store. If the promotion provider throws,
        // the price formatter stays assigned and the promotion field keeps its earlier value.
        injectPriceUtils(instance, priceUtilsProvider.get());
        injectPromotionManager(instance, promotionManagerProvider.get());
    }

    public static void injectPriceUtils(ParkingWebCheckInFragment parkingWebCheckInFragment, PriceFormatter priceUtils) {
        parkingWebCheckInFragment.priceUtils = priceUtils;
    }

    /**
     * Each call overwrites whatever promotion store the fragment held before, so calling it again
     * replaces the earlier value.
     */
    public static void injectPromotionManager(ParkingWebCheckInFragment parkingWebCheckInFragment, PromotionStore promotionManager) {
        parkingWebCheckInFragment.promotionManager = promotionManager;
    }
}
