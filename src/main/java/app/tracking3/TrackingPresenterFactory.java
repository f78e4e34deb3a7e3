/*
 * Factory for FirebaseAnalyticsDelegate, which needs six collaborators: an analytics tracker, the
 * TCS components provider, an application state controller, an AnalyticsWrapper, a
 * ServerNamesProvider and a ModulesManager. get() resolves them from their providers in
 * constructor order, and newPresenter passes them straight to the delegate's constructor, creating
 * a new delegate on every call. Because it is a Factory of FirebaseAnalyticsDelegate, an instance
 * fits the delegate provider slot of EventHandlerFactory.
 */
package app.tracking3;

import app.deviceinfo.ServerNamesProvider;
import modules.ModulesManager;
import javax.inject.Provider;
import ch.tcs.android.misc.controllers.ApplicationStateController;
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;

public final class TrackingPresenterFactory implements Factory<FirebaseAnalyticsDelegate> {
    private final Provider<TCSAnalyticsTracker> trackerProvider;
    private final Provider<TCSComponentsProvider> componentsProvider;
    private final Provider<ApplicationStateController> stateControllerProvider;
    private final Provider<AnalyticsWrapper> analyticsWrapperProvider;
    private final Provider<ServerNamesProvider> serverNamesProviderProvider;
    private final Provider<ModulesManager> modulesManagerProvider;

    public TrackingPresenterFactory(Provider<TCSAnalyticsTracker> trackerProvider,
                           Provider<TCSComponentsProvider> componentsProvider,
                           Provider<ApplicationStateController> stateControllerProvider,
                           Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<ServerNamesProvider> serverNamesProviderProvider,
                           Provider<ModulesManager> modulesManagerProvider) {
        this.trackerProvider = trackerProvider;
        this.componentsProvider = componentsProvider;
        this.stateControllerProvider = stateControllerProvider;
        this.analyticsWrapperProvider = analyticsWrapperProvider;
        this.serverNamesProviderProvider = serverNamesProviderProvider;
        this.modulesManagerProvider = modulesManagerProvider;
    }

    public static TrackingPresenterFactory create(Provider<TCSAnalyticsTracker> trackerProvider,
                                        Provider<TCSComponentsProvider> componentsProvider,
                                        Provider<ApplicationStateController> stateControllerProvider,
                                        Provider<AnalyticsWrapper> analyticsWrapperProvider,
                                        Provider<ServerNamesProvider> serverNamesProviderProvider,
                                        Provider<ModulesManager> modulesManagerProvider) {
        return new TrackingPresenterFactory(trackerProvider, componentsProvider, stateControllerProvider,
                analyticsWrapperProvider, serverNamesProviderProvider, modulesManagerProvider);
    }

    /**
     * The arguments are forwarded to the FirebaseAnalyticsDelegate constructor in the same order
     * they arrive: helper is the AnalyticsWrapper, settingsController the ServerNamesProvider and
     * moduleRepository the ModulesManager.
     */
    public static FirebaseAnalyticsDelegate newPresenter(TCSAnalyticsTracker tracker,
                                                      TCSComponentsProvider componentsProvider,
                                                      ApplicationStateController stateController,
                                                      AnalyticsWrapper helper, ServerNamesProvider settingsController,
                                                      ModulesManager moduleRepository) {
        return new FirebaseAnalyticsDelegate(tracker, componentsProvider, stateController, helper, settingsController,
                moduleRepository);
    }

    @Override
    public FirebaseAnalyticsDelegate get() {
        // All six providers are queried before the delegate is built, so if a later provider
        // throws, no delegate is created, though the earlier providers' get() calls have already
        // run.
        return newPresenter(trackerProvider.get(), componentsProvider.get(), stateControllerProvider.get(),
                analyticsWrapperProvider.get(), serverNamesProviderProvider.get(), modulesManagerProvider.get());
    }
}
