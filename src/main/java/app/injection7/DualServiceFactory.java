/*
 * Builds a TrafficFilterViewModel from a TrafficDataProvider and a FilterRepository. get()
 * resolves both providers and calls provideService, which creates a new view model each time, so
 * any caching must come from whoever wraps this factory.
 */
package app.injection7;

import app.filter.FilterRepository;
import javax.inject.Provider;
import dagger.internal.Factory;
import traffic2.TrafficDataProvider;

public final class DualServiceFactory implements Factory<TrafficFilterViewModel> {
    private final Provider<TrafficDataProvider> trafficDataProviderProvider;
    private final Provider<FilterRepository> filterRepositoryProvider;

    public DualServiceFactory(Provider<TrafficDataProvider> trafficDataProviderProvider,
                             Provider<FilterRepository> filterRepositoryProvider) {
        this.trafficDataProviderProvider = trafficDataProviderProvider;
        this.filterRepositoryProvider = filterRepositoryProvider;
    }

    public static DualServiceFactory create(Provider<TrafficDataProvider> trafficDataProviderProvider,
                                           Provider<FilterRepository> filterRepositoryProvider) {
        return new DualServiceFactory(trafficDataProviderProvider, filterRepositoryProvider);
    }

    /**
     * Static, so callers that already hold both dependencies can build the view model without a
     * factory instance. Nothing here checks the arguments for null.
     */
    public static TrafficFilterViewModel provideService(TrafficDataProvider trafficDataProvider, FilterRepository filterRepository) {
        return new TrafficFilterViewModel(trafficDataProvider, filterRepository);
    }

    @Override
    public TrafficFilterViewModel get() {
        return provideService(trafficDataProviderProvider.get(), filterRepositoryProvider.get());
    }
}
