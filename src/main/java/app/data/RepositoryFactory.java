/*
 * Builds ParkingHistoryItemsViewModel instances for Dagger from eight injected dependencies. The
 * factory stores one Provider per constructor parameter. get() resolves them all in parameter
 * order and passes the results to the static newInstance, which calls the view-model constructor.
 * create() mirrors the constructor for callers that want a static entry point, and newInstance
 * serves code that already holds the eight values.
 */
package app.data;

import android.content.Context;

import app.navigation.ParkingNavigator;
import app.parking.ParkingAddressResolver;
import app.parking.map2.ParkingMapperUtils;
import app.parking.map2.ParkingTimeFormatter;
import app.parking.map2.RecentParkingFilter;
import app.parking3.VehicleApiCache;
import app.strings2.StringResources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ParkingHistoryItemsViewModel> {
    /**
     * Each field holds a provider rather than a value, so nothing is resolved when the factory is
     * built; resolution waits until get() runs.
     */
    private final Provider<RecentParkingFilter> recentParkingFilterProvider;

    private final Provider<ParkingTimeFormatter> timeFormatterProvider;

    private final Provider<ParkingMapperUtils> mapperUtilsProvider;

    private final Provider<StringResources> stringResourcesProvider;

    private final Provider<ParkingAddressResolver> addressResolverProvider;

    private final Provider<ParkingNavigator> navigatorProvider;

    /**
     * The view model receives whatever Context this provider yields; the factory itself makes no
     * choice about which kind of context that is.
     */
    private final Provider<Context> contextProvider;

    private final Provider<VehicleApiCache> vehicleApiCacheProvider;

    public RepositoryFactory(
            Provider<RecentParkingFilter> recentParkingFilterProvider,
            Provider<ParkingTimeFormatter> timeFormatterProvider,
            Provider<ParkingMapperUtils> mapperUtilsProvider,
            Provider<StringResources> stringResourcesProvider,
            Provider<ParkingAddressResolver> addressResolverProvider,
            Provider<ParkingNavigator> navigatorProvider,
            Provider<Context> contextProvider,
            Provider<VehicleApiCache> vehicleApiCacheProvider
    ) {
        this.recentParkingFilterProvider = recentParkingFilterProvider;
        this.timeFormatterProvider = timeFormatterProvider;
        this.mapperUtilsProvider = mapperUtilsProvider;
        this.stringResourcesProvider = stringResourcesProvider;
        this.addressResolverProvider = addressResolverProvider;
        this.navigatorProvider = navigatorProvider;
        this.contextProvider = contextProvider;
        this.vehicleApiCacheProvider = vehicleApiCacheProvider;
    }

    public static RepositoryFactory create(
            Provider<RecentParkingFilter> recentParkingFilterProvider,
            Provider<ParkingTimeFormatter> timeFormatterProvider,
            Provider<ParkingMapperUtils> mapperUtilsProvider,
            Provider<StringResources> stringResourcesProvider,
            Provider<ParkingAddressResolver> addressResolverProvider,
            Provider<ParkingNavigator> navigatorProvider,
            Provider<Context> contextProvider,
            Provider<VehicleApiCache> vehicleApiCacheProvider
    ) {
        // Arguments go positionally in constructor order. create, newInstance and get all repeat
        // that order, so adding or removing a dependency means changing all of them together.
        return new RepositoryFactory(recentParkingFilterProvider, timeFormatterProvider, mapperUtilsProvider, stringResourcesProvider, addressResolverProvider, navigatorProvider, contextProvider, vehicleApiCacheProvider);
    }

    public static ParkingHistoryItemsViewModel newInstance(
            RecentParkingFilter recentParkingFilter,
            ParkingTimeFormatter timeFormatter,
            ParkingMapperUtils mapperUtils,
            StringResources stringResources,
            ParkingAddressResolver addressResolver,
            ParkingNavigator navigator,
            Context context,
            VehicleApiCache vehicleApiCache
    ) {
        return new ParkingHistoryItemsViewModel(
                recentParkingFilter,
                timeFormatter,
                mapperUtils,
                stringResources,
                addressResolver,
                navigator,
                context,
                vehicleApiCache
        );
    }

    @Override
    public ParkingHistoryItemsViewModel get() {
        // Every call resolves all eight providers and constructs a new view model, so two calls to
        // get() return two distinct objects even when some providers hand back shared instances.
        return newInstance(
                recentParkingFilterProvider.get(),
                timeFormatterProvider.get(),
                mapperUtilsProvider.get(),
                stringResourcesProvider.get(),
                addressResolverProvider.get(),
                navigatorProvider.get(),
                contextProvider.get(),
                vehicleApiCacheProvider.get());
    }
}
