/*
 * Supplies the TCSAnalyticsTracker that the module builds from a TCSComponentsProvider, taking the
 * components from their provider on each get().
 */
package app.screen;

import app.di11.ModuleProvider;
import ch.tcs.android.tcsframework.managers.analytics.TCSAnalyticsTracker;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the framework's analytics tracker.
 */
public final class TCSAnalyticsTrackerFactory implements Factory<TCSAnalyticsTracker> {
    private final ModuleProvider module;
    private final Provider<TCSComponentsProvider> componentsProvider;

    public TCSAnalyticsTrackerFactory(ModuleProvider module, Provider<TCSComponentsProvider> componentsProvider) {
        this.module = module;
        this.componentsProvider = componentsProvider;
    }

    public static TCSAnalyticsTrackerFactory create(ModuleProvider module, Provider<TCSComponentsProvider> componentsProvider) {
        return new TCSAnalyticsTrackerFactory(module, componentsProvider);
    }

    @Override
    public TCSAnalyticsTracker get() {
        // A fresh components lookup and module call happen on every get(). A null tracker throws
        // here instead of reaching the classes it is injected into.
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsTracker(componentsProvider.get()));
    }
}
