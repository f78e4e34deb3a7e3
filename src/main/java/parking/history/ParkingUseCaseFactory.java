/*
 * Builds a new ParkingHistoryGroupsViewModel on each get() from four dependencies:
 * StringResources, ParkingNavigator, RecentParkingFilter and a ParkingSummaryFormatter, the last
 * being the product type of ParkingRepositoryFactory. Each is read from its c10.a_2 holder only
 * when get() runs, so the view model receives whatever the holders return at that moment.
 * newInstance builds it directly from resolved values.
 */
package parking.history;

import app.strings2.StringResources;

import app.navigation.ParkingNavigator;

import app.parking.map2.RecentParkingFilter;

import dagger.internal.Factory;

public final class ParkingUseCaseFactory implements Factory<ParkingHistoryGroupsViewModel> {
    private final c10.a_2<StringResources> preferencesStoreProvider;

    private final c10.a_2<ParkingNavigator> apiClientProvider;

    private final c10.a_2<RecentParkingFilter> settingsProvider;

    private final c10.a_2<ParkingSummaryFormatter> parkingRepositoryProvider;

    public ParkingUseCaseFactory(c10.a_2<StringResources> preferencesStoreProvider,
                                 c10.a_2<ParkingNavigator> apiClientProvider,
                                 c10.a_2<RecentParkingFilter> settingsProvider,
                                 c10.a_2<ParkingSummaryFormatter> parkingRepositoryProvider) {
        this.preferencesStoreProvider = preferencesStoreProvider;
        this.apiClientProvider = apiClientProvider;
        this.settingsProvider = settingsProvider;
        this.parkingRepositoryProvider = parkingRepositoryProvider;
    }

    public static ParkingUseCaseFactory create(c10.a_2<StringResources> preferencesStoreProvider,
                                               c10.a_2<ParkingNavigator> apiClientProvider,
                                               c10.a_2<RecentParkingFilter> settingsProvider,
                                               c10.a_2<ParkingSummaryFormatter> parkingRepositoryProvider) {
        return new ParkingUseCaseFactory(preferencesStoreProvider, apiClientProvider, settingsProvider, parkingRepositoryProvider);
    }

    public static ParkingHistoryGroupsViewModel newInstance(StringResources preferencesStore, ParkingNavigator apiClient, RecentParkingFilter settings, ParkingSummaryFormatter parkingRepository) {
        return new ParkingHistoryGroupsViewModel(preferencesStore, apiClient, settings, parkingRepository);
    }

    @Override
    public ParkingHistoryGroupsViewModel get() {
        // The argument order follows the view model's constructor, and the four distinct types
        // make any swap a compile error. Nothing is cached, so every call yields a new view model.
        return newInstance(preferencesStoreProvider.get(), apiClientProvider.get(), settingsProvider.get(), parkingRepositoryProvider.get());
    }
}
