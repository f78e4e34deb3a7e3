package app.injection7;

import app.filter.FilterRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import traffic2.TrafficDataProvider;

/**
 * Builds a new TrafficFilterViewModel per get(), passing the data provider first and the filter
 * repository second.
 */
public final class DualServiceFactory implements Factory<TrafficFilterViewModel> {
    private final Provider<TrafficDataProvider> firstProvider;
    private final Provider<FilterRepository> secondProvider;

    public DualServiceFactory(Provider<TrafficDataProvider> firstProvider,
                             Provider<FilterRepository> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static DualServiceFactory create(Provider<TrafficDataProvider> firstProvider,
                                           Provider<FilterRepository> secondProvider) {
        return new DualServiceFactory(firstProvider, secondProvider);
    }

    public static TrafficFilterViewModel provideService(TrafficDataProvider first, FilterRepository second) {
        return new TrafficFilterViewModel(first, second);
    }

    @Override
    public TrafficFilterViewModel get() {
        return provideService(firstProvider.get(), secondProvider.get());
    }
}
