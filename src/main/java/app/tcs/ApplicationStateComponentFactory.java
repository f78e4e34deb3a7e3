/*
 * Dagger factory that asks the module for the TCSApplicationStateComponent belonging to a
 * TCSComponentsProvider. get() first resolves the components provider through its own Provider,
 * then hands it to getApplicationStateComponent; nothing is cached here, so each call repeats both
 * steps unless the factory is wrapped in a scoping provider.
 */
package app.tcs;

import ch.tcs.android.tcsframework.components.TCSApplicationStateComponent;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationStateComponentFactory implements Factory<TCSApplicationStateComponent> {
    private final TcsModuleProvider module;

    private final Provider<TCSComponentsProvider> componentsProvider;

    public ApplicationStateComponentFactory(TcsModuleProvider module, Provider<TCSComponentsProvider> componentsProvider) {
        this.module = module;
        this.componentsProvider = componentsProvider;
    }

    public static ApplicationStateComponentFactory create(TcsModuleProvider module, Provider<TCSComponentsProvider> componentsProvider) {
        return new ApplicationStateComponentFactory(module, componentsProvider);
    }

    public static TCSApplicationStateComponent provideApplicationStateComponent(TcsModuleProvider instance, TCSComponentsProvider componentsProvider) {
        // A null from the module surfaces as NullPointerException at injection time.
        return Preconditions.checkNotNullFromProvides(instance.getApplicationStateComponent(componentsProvider));
    }

    @Override
    public TCSApplicationStateComponent get() {
        return provideApplicationStateComponent(module, componentsProvider.get());
    }
}
