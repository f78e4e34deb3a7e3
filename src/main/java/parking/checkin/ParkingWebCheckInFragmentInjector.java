package parking.checkin;

import app.parking.map2.PriceFormatter;

import app.parking3.PromotionStore;

import ch.tcs.android.parking2020.ui.checkin.ParkingWebCheckInFragment;

import dagger.MembersInjector;

/**
 * Member injector for the web check-in fragment; it writes the price formatter and promotion store
 * directly into fields.
 */
public final class ParkingWebCheckInFragmentInjector implements MembersInjector<ParkingWebCheckInFragment> {
    public static void injectPriceUtils(ParkingWebCheckInFragment parkingWebCheckInFragment, PriceFormatter priceUtils) {
        parkingWebCheckInFragment.priceUtils = priceUtils;
    }

    /**
     * The field is named promotionManager but holds a PromotionStore.
     */
    public static void injectPromotionManager(ParkingWebCheckInFragment parkingWebCheckInFragment, PromotionStore promotionManager) {
        parkingWebCheckInFragment.promotionManager = promotionManager;
    }
}
