/*
 * Produces a TrafficCardViewModel by delegating to a ModuleSource: get() resolves a
 * TrafficDataProvider and a MapMarkerFactory and asks the module's createTrafficMapPresenter to
 * build the result. Unlike the two providers, the module is held directly and reused on every
 * call, so any state it keeps is shared across view models.
 */
package app.service;

import app.helpers.MapMarkerFactory;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import traffic.TrafficCardViewModel;
import traffic2.TrafficDataProvider;

public final class ModuleServiceFactory implements Factory<TrafficCardViewModel> {
    private final ModuleSource module;
    private final Provider<TrafficDataProvider> trafficDataProviderProvider;
    private final Provider<MapMarkerFactory> trafficMapUtilsProvider;

    public ModuleServiceFactory(ModuleSource module, Provider<TrafficDataProvider> trafficDataProviderProvider,
                       Provider<MapMarkerFactory> trafficMapUtilsProvider) {
        this.module = module;
        this.trafficDataProviderProvider = trafficDataProviderProvider;
        this.trafficMapUtilsProvider = trafficMapUtilsProvider;
    }

    public static ModuleServiceFactory create(ModuleSource module, Provider<TrafficDataProvider> trafficDataProviderProvider,
                                     Provider<MapMarkerFactory> trafficMapUtilsProvider) {
        return new ModuleServiceFactory(module, trafficDataProviderProvider, trafficMapUtilsProvider);
    }

    public static TrafficCardViewModel provideService(ModuleSource module, TrafficDataProvider trafficDataProvider,
                                           MapMarkerFactory trafficMapUtils) {
        // checkNotNullFromProvides turns a null return from the module into an immediate
        // exception, so anything receiving this factory's result never gets null.
        return Preconditions.checkNotNullFromProvides(module.createTrafficMapPresenter(trafficDataProvider, trafficMapUtils));
    }

    @Override
    public TrafficCardViewModel get() {
        return provideService(module, trafficDataProviderProvider.get(), trafficMapUtilsProvider.get());
    }
}
