/*
 * Builds a new ParkingSummaryFormatter on each get() from a StringResources and a
 * ParkingTimeFormatter, both fetched from their c10.a_2 holders at call time.
 * ParkingUseCaseFactory consumes this product as one of its inputs.
 */
package parking.history;

import app.strings2.StringResources;

import app.parking.map2.ParkingTimeFormatter;

import dagger.internal.Factory;

public final class ParkingRepositoryFactory implements Factory<ParkingSummaryFormatter> {
    private final c10.a_2<StringResources> preferencesStoreProvider;

    private final c10.a_2<ParkingTimeFormatter> parkingSpotRepositoryProvider;

    public ParkingRepositoryFactory(c10.a_2<StringResources> preferencesStoreProvider,
                                    c10.a_2<ParkingTimeFormatter> parkingSpotRepositoryProvider) {
        this.preferencesStoreProvider = preferencesStoreProvider;
        this.parkingSpotRepositoryProvider = parkingSpotRepositoryProvider;
    }

    public static ParkingRepositoryFactory create(c10.a_2<StringResources> preferencesStoreProvider,
                                      c10.a_2<ParkingTimeFormatter> parkingSpotRepositoryProvider) {
        return new ParkingRepositoryFactory(preferencesStoreProvider, parkingSpotRepositoryProvider);
    }

    public static ParkingSummaryFormatter newInstance(
            StringResources preferencesStore, ParkingTimeFormatter parkingSpotRepository) {
        return new ParkingSummaryFormatter(preferencesStore, parkingSpotRepository);
    }

    @Override
    public ParkingSummaryFormatter get() {
        // The order StringResources then ParkingTimeFormatter matches newInstance; the distinct
        // types let the compiler catch a swap.
        return newInstance(preferencesStoreProvider.get(), parkingSpotRepositoryProvider.get());
    }
}
