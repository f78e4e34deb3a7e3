package app.service;

import app.helpers.MapMarkerFactory;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import traffic.TrafficCardViewModel;
import traffic2.TrafficDataProvider;

/**
 * Delegates creation to the module and requires a non-null result; the module is fixed, the other
 * inputs come from providers.
 */
public final class ModuleServiceFactory implements Factory<TrafficCardViewModel> {
    private final ModuleSource module;
    private final Provider<TrafficDataProvider> configProvider;
    private final Provider<MapMarkerFactory> clientProvider;

    public ModuleServiceFactory(ModuleSource module, Provider<TrafficDataProvider> configProvider,
                       Provider<MapMarkerFactory> clientProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
    }

    public static ModuleServiceFactory create(ModuleSource module, Provider<TrafficDataProvider> configProvider,
                                     Provider<MapMarkerFactory> clientProvider) {
        return new ModuleServiceFactory(module, configProvider, clientProvider);
    }

    public static TrafficCardViewModel provideService(ModuleSource module, TrafficDataProvider config,
                                           MapMarkerFactory client) {
        // A null view model from createCardViewModel fails here with a provider error instead of
        // propagating.
        return Preconditions.checkNotNullFromProvides(module.createTrafficMapPresenter(config, client));
    }

    @Override
    public TrafficCardViewModel get() {
        return provideService(module, configProvider.get(), clientProvider.get());
    }
}
