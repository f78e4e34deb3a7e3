/*
 * Supplies NotificationClickTracker objects through Dagger: two stored Providers, a static
 * create() that wraps the constructor, and a static newInstance() that builds the tracker from
 * values already resolved. get() resolves the analytics provider first, then the modules provider,
 * and builds a new tracker on every call. Whether those two dependencies are shared between
 * trackers depends on the providers passed in.
 */
package app.core2;

import app.tracking3.AnalyticsManager;

import modules.ModulesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelFactory implements Factory<NotificationClickTracker> {
    private final Provider<AnalyticsManager> analyticsManagerProvider;

    private final Provider<ModulesManager> modulesManagerProvider;

    public ModelFactory(
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<ModulesManager> modulesManagerProvider
    ) {
        this.analyticsManagerProvider = analyticsManagerProvider;
        this.modulesManagerProvider = modulesManagerProvider;
    }

    public static ModelFactory create(
            Provider<AnalyticsManager> analyticsManagerProvider,
            Provider<ModulesManager> modulesManagerProvider
    ) {
        return new ModelFactory(analyticsManagerProvider, modulesManagerProvider);
    }

    public static NotificationClickTracker newInstance(
            AnalyticsManager analyticsManager,
            ModulesManager modulesManager) {
        return new NotificationClickTracker(analyticsManager, modulesManager);
    }

    @Override
    public NotificationClickTracker get() {
        return newInstance(analyticsManagerProvider.get(), modulesManagerProvider.get());
    }
}
